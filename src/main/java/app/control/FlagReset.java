/*
 * Function0 callback that sets the boolean state it holds to false each time it runs, then returns
 * Unit.
 */
package app.control;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagReset implements Function0 {

    public final MutableState flagState;

    public FlagReset(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
