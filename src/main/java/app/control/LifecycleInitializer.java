package app.control;

import E1.E_2;
import E1.l0_2;
import E1.y_2;

import X.z_2;

import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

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
        x_2 lifecycle = mainActivity.d;
        t1.h_2.e(lifecycle, "<this>");
        q_2 scope;
        // Reuse the lifecycle's scope or install a new one if none is set yet.
        outer:
        while (true) {
            AtomicReference atomicReference = lifecycle.a;
            scope = (q_2) atomicReference.get();
            if (scope != null) {
                break;
            }
            l0_2 job = y_2.b();
            L1.d_2 dispatcher = E_2.a;
            j1.i_2 context = z_2.A(job, J1.n_2.a.i);
            scope = new q_2(lifecycle, context);
            do {
                // Only the thread whose compareAndSet succeeds starts the p_2 job, so it runs once
                // per lifecycle. A thread that loses rereads and uses the scope already stored.
                if (atomicReference.compareAndSet(null, scope)) {
                    L1.d_2 dispatcher2 = E_2.a;
                    y_2.n(scope, J1.n_2.a.i, 0, new p_2(scope, null), 2);
                    break outer;
                }
            } while (atomicReference.get() == null);
        }
        // Scores load on the lifecycle's scope using the given float and int.
        y_2.n(scope, null, 0, new ScoresLoader(mainActivity, floatValue, intValue, this.game, this.state, null), 3);
        return f1.l_2.a;
    }
}
