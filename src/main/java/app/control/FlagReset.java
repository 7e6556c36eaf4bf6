package app.control;

import z.U_2;

public final class FlagReset implements s1.a_2 {

    public final U_2 flagState;

    public FlagReset(U_2 flagState) {
        this.flagState = flagState;
    }

    /**
     * Clears the flag. Calling this again leaves it false.
     */
    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return f1.l_2.a;
    }
}
