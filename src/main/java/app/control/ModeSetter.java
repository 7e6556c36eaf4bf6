/*
 * Function1 callback that stores the GameMode it receives in the held state; a null mode fails the
 * not-null check before the state is touched.
 */
package app.control;

import app.device.GameMode;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSetter implements Function1 {

    public final MutableState modeState;

    public ModeSetter(MutableState modeState) {
        this.modeState = modeState;
    }

    @Override
    public final Object invoke(Object obj) {
        GameMode gameMode = (GameMode) obj;
        Intrinsics.checkNotNullParameter(gameMode, "it");
        this.modeState.setValue(gameMode);
        return Unit.INSTANCE;
    }
}
