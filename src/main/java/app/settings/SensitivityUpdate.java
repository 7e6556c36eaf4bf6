/*
 * Writes one sensitivity value to the SENSITIVITY key of the MutablePreferences it is handed.
 * create copies the owner and value into a fresh instance bound to those preferences, and invoke
 * runs that instance straight away.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SensitivityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float sensitivity;
    public Object prefs;
    public final ScoreStore owner;

    public SensitivityUpdate(ScoreStore owner, float sensitivity, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.sensitivity = sensitivity;
    }

    /**
     * A new instance per call keeps prefs off the shared original.
     */
    @Override
    public Continuation create(Object value, Continuation completion) {
        SensitivityUpdate it = new SensitivityUpdate(owner, sensitivity, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object prefs, Object input) {
        SensitivityUpdate it = (SensitivityUpdate) create((MutablePreferences) prefs, (Continuation) input);
        Unit result = Unit.INSTANCE;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // A failed Result as the resume value is rethrown before the write. Otherwise the value is
        // stored as given, with no clamping.
        ResultKt.throwOnFailure(input);
        ((MutablePreferences) prefs).set(owner.SENSITIVITY, sensitivity);
        return Unit.INSTANCE;
    }
}
