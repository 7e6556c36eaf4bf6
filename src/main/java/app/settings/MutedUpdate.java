/*
 * Writes the muted flag to the MUTED key of the MutablePreferences it is handed. create binds a
 * fresh copy to those preferences, and invoke runs the body immediately and returns Unit whatever
 * the body returns.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MutedUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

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
        MutedUpdate it = new MutedUpdate(owner, muted, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object prefs, Object input) {
        MutedUpdate it = (MutedUpdate) create((MutablePreferences) prefs, (Continuation) input);
        Unit result = Unit.INSTANCE;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // A failed Result as the resume value is rethrown, so no key is written. Otherwise the
        // flag replaces any stored value.
        ResultKt.throwOnFailure(input);
        ((MutablePreferences) prefs).set(owner.MUTED, muted);
        return Unit.INSTANCE;
    }
}
