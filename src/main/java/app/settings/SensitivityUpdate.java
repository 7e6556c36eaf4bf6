package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

public final class SensitivityUpdate extends l1.i_2 implements s1.e_2 {

    public final float sensitivity;
    public Object prefs;
    public final ScoreStore owner;

    public SensitivityUpdate(ScoreStore owner, float sensitivity, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.sensitivity = sensitivity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each edit gets its own instance bound to the given preferences; sensitivity is fixed at
        // construction.
        SensitivityUpdate it = new SensitivityUpdate(owner, sensitivity, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object prefs, Object input) {
        SensitivityUpdate it = (SensitivityUpdate) create((MutablePreferences) prefs, (Continuation) input);
        kotlin.Unit result = f1.l_2.a;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // Stored as given with no range check, so zero, negative or NaN values persist unchanged.
        Y0.a_2.I(input);
        ((MutablePreferences) prefs).set(owner.SENSITIVITY, sensitivity);
        return f1.l_2.a;
    }
}
