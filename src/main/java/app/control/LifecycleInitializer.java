package app.control;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import E1.y_2;

import X.z_2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import com.solrilio.app.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.device.Game;

import z.U_2;

public final class LifecycleInitializer implements s1.e_2 {

    public final MainActivity activity;

    public final Game game;

    public final U_2 state;

    public LifecycleInitializer(MainActivity activity, Game game, U_2 state) {
        this.activity = activity;
        this.game = game;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed, so a null in either throws NullPointerException.
        float floatValue = (Float) obj;
        int intValue = (Integer) obj2;
        MainActivity mainActivity = this.activity;
        t1.h_2.e(mainActivity, "<this>");
        Lifecycle lifecycle = mainActivity.getLifecycle();
        t1.h_2.e(lifecycle, "<this>");
        LifecycleCoroutineScopeImpl scope;
        // Reuse the lifecycle's scope or install a new one if none is set yet.
        outer:
        while (true) {
            AtomicReference atomicReference = lifecycle.getInternalScopeRef();
            scope = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (scope != null) {
                break;
            }
            CompletableJob job = y_2.b();
            CoroutineContext context = z_2.A(job, Dispatchers.getMain().getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                // Only the thread whose compareAndSet succeeds starts the register job, so it runs once
                // per lifecycle. A thread that loses rereads and uses the scope already stored.
                if (atomicReference.compareAndSet(null, scope)) {
                    scope.register();
                    break outer;
                }
            } while (atomicReference.get() == null);
        }
        // Scores load on the lifecycle's scope using the given float and int.
        y_2.n(scope, null, 0, new ScoresLoader(mainActivity, floatValue, intValue, this.game, this.state, null), 3);
        return f1.l_2.a;
    }
}
