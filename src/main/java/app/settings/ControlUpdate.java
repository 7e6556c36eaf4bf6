/*
 * Saves the chosen control type into the CONTROL key of the MutablePreferences it is handed.
 * create copies the captured owner and control into a fresh instance bound to those preferences,
 * and invoke runs that instance at once.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

import app.device.ControlType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ControlUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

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
        ControlUpdate it = (ControlUpdate) create((MutablePreferences) prefs, (Continuation) input);
        Unit result = Unit.INSTANCE;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // A failed Result as the resume value is rethrown before the write.
        ResultKt.throwOnFailure(input);
        MutablePreferences p = (MutablePreferences) prefs;
        // The value is stored as the enum constant's name text, so renaming a ControlType constant
        // changes what gets written.
        p.set(owner.CONTROL, control.name());
        return Unit.INSTANCE;
    }
}
