/*
 * Function0 callback that launches a SoundToggleSaver coroutine in the held scope each time it
 * runs, passing the activity and the toggle state. invoke returns as soon as the launch is made,
 * so the save finishes later and is cancelled if the scope is.
 */
package app.control;

import androidx.compose.runtime.MutableState;

import com.solrilio.app.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher implements Function0 {

    public final CoroutineScope scope;

    public final MainActivity activity;

    public final MutableState toggleState;

    public ScopeLauncher(CoroutineScope scope, MainActivity activity, MutableState toggleState) {
        this.scope = scope;
        this.activity = activity;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SoundToggleSaver(this.activity, this.toggleState, null));
        return Unit.INSTANCE;
    }
}
