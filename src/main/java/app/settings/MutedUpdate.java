package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class MutedUpdate extends l1.i_2 implements s1.e_2 {

    public final boolean muted;
    public Object prefs;
    public final ScoreStore owner;

    public MutedUpdate(ScoreStore owner, boolean muted, j1.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.muted = muted;
    }

    @Override
    public j1.d_2 create(Object value, j1.d_2 completion) {
        // A new instance per edit binds prefs; the muted value is fixed at construction.
        MutedUpdate it = new MutedUpdate(owner, muted, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object prefs, Object input) {
        MutedUpdate it = (MutedUpdate) create((MutablePreferences) prefs, (j1.d_2) input);
        f1.l_2 result = f1.l_2.a;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // Writes the flag as given, overwriting any stored value; nothing else in the preferences
        // changes.
        Y0.a_2.I(input);
        ((MutablePreferences) prefs).set(owner.mutedKey, muted);
        return f1.l_2.a;
    }
}
