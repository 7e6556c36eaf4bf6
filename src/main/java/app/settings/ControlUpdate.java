package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

import app.device.ControlType;

public final class ControlUpdate extends l1.i_2 implements s1.e_2 {

    public final ControlType control;
    public Object prefs;
    public final ScoreStore owner;

    public ControlUpdate(ScoreStore owner, ControlType control, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.control = control;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        ControlUpdate it = new ControlUpdate(owner, control, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object prefs, Object input) {
        // Runs the body once on a fresh instance and returns the value it passed to invokeSuspend,
        // not the body's result.
        ControlUpdate it = (ControlUpdate) create((MutablePreferences) prefs, (Continuation) input);
        kotlin.Unit result = f1.l_2.a;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        Y0.a_2.I(input);
        MutablePreferences p = (MutablePreferences) prefs;
        // Stored by enum name, so renaming a ControlScheme constant leaves saved values that no
        // longer match it.
        p.set(owner.CONTROL, control.name());
        return f1.l_2.a;
    }
}
