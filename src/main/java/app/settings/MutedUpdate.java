package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

public final class MutedUpdate extends l1.i_2 implements s1.e_2 {

    public final boolean muted;
    public Object prefs;
    public final ScoreStore owner;

    public MutedUpdate(ScoreStore owner, boolean muted, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.muted = muted;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A new instance per edit binds prefs; the muted value is fixed at construction.
        MutedUpdate it = new MutedUpdate(owner, muted, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object prefs, Object input) {
        MutedUpdate it = (MutedUpdate) create((MutablePreferences) prefs, (Continuation) input);
        kotlin.Unit result = f1.l_2.a;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // Writes the flag as given, overwriting any stored value; nothing else in the preferences
        // changes.
        Y0.a_2.I(input);
        ((MutablePreferences) prefs).set(owner.MUTED, muted);
        return f1.l_2.a;
    }
}
