/*
 * Coroutine body that applies the immersive flag to the activity window. It first stops the window
 * from fitting to system windows, so content is drawn edge to edge, then shows or hides the system
 * bars through an insets controller. create builds a fresh instance with the same activity and
 * state, and invoke runs it with Unit.
 */
package app.control;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

import com.solrilio.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SystemBarsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public final MutableState immersiveState;

    public SystemBarsUpdater(MainActivity activity, MutableState immersiveState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.immersiveState = immersiveState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SystemBarsUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SystemBarsUpdater(this.activity, this.immersiveState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed result that carries a failure is rethrown before the window is touched.
        ResultKt.throwOnFailure(obj);
        // The flag is read once, at the start; a change after this point takes effect only on the
        // next run.
        boolean immersive = (Boolean) this.immersiveState.getValue();
        MainActivity mainActivity = this.activity;
        // This runs in both cases, so content stays laid out behind the bars even while they are
        // shown.
        WindowCompat.setDecorFitsSystemWindows(mainActivity.getWindow(), false);
        Window window = mainActivity.getWindow();
        View decorView = mainActivity.getWindow().getDecorView();
        // The compat controller picks the implementation for the API level itself.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // Immersive hides the system bars and lets a swipe show them for a while; otherwise they are
        // shown.
        if (immersive) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars());
        }
        return Unit.INSTANCE;
    }
}
