package app.control;

import E1.y_2;

import com.solrilio.app.MainActivity;

import z.U_2;

public final class ScopeLauncher implements s1.a_2 {

    public final J1.d_2 scope;

    public final MainActivity activity;

    public final U_2 toggleState;

    public ScopeLauncher(J1.d_2 scope, MainActivity activity, U_2 toggleState) {
        this.scope = scope;
        this.activity = activity;
        this.toggleState = toggleState;
    }

    /**
     * Launches the sound toggle save on the given scope and returns at once, without waiting for
     * it.
     */
    @Override
    public final Object invoke() {
        y_2.n(this.scope, null, 0, new SoundToggleSaver(this.activity, this.toggleState, null), 3);
        return f1.l_2.a;
    }
}
