package app.control;

import app.device.GameMode;

import z.U_2;

public final class ModeSetter implements s1.c_2 {

    public final U_2 modeState;

    public ModeSetter(U_2 modeState) {
        this.modeState = modeState;
    }

    /**
     * Writes the chosen mode into modeState, replacing the previous one.
     */
    @Override
    public final Object invoke(Object obj) {
        GameMode gameMode = (GameMode) obj;
        t1.h_2.e(gameMode, "it");
        this.modeState.setValue(gameMode);
        return f1.l_2.a;
    }
}
