package app.control;

import kotlin.coroutines.Continuation;

import M0.N_2;
import M0.P_2;
import M0.Q_2;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.solrilio.app.MainActivity;

import z.U_2;

public final class SystemBarsUpdater extends l1.i_2 implements s1.e_2 {

    public final MainActivity activity;

    public final U_2 immersiveState;

    public SystemBarsUpdater(MainActivity activity, U_2 immersiveState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.immersiveState = immersiveState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so separate runs never share state.
        return ((SystemBarsUpdater) create(obj, (Continuation) obj2)).invokeSuspend(f1.l_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SystemBarsUpdater(this.activity, this.immersiveState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y0.a_2.I(obj);
        // The immersive flag is read when the body runs, not when the coroutine was created.
        boolean booleanValue = (Boolean) this.immersiveState.getValue();
        int stability = MainActivity.INITIAL_FLAGS;
        MainActivity mainActivity = this.activity;
        a.a_2.R(mainActivity.getWindow());
        Window window = mainActivity.getWindow();
        View decorView = mainActivity.getWindow().getDecorView();
        B.a_2 keyboardController = new B.a_2(decorView);
        // Picks the controller by API level: Q_2 from 35, P_2 from 30 to 34, N_2 below 30.
        a.a_2 insetsController = Build.VERSION.SDK_INT >= 35 ? new Q_2(window, keyboardController) : Build.VERSION.SDK_INT >= 30 ? new P_2(window, keyboardController) : new N_2(window, keyboardController);
        // True calls E and then S. False calls only T.
        if (booleanValue) {
            insetsController.E();
            insetsController.S();
        } else {
            insetsController.T();
        }
        return f1.l_2.a;
    }
}
