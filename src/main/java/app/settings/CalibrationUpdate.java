/*
 * Writes two calibration values to the CAL_X and CAL_Y keys of the MutablePreferences it is
 * handed, replacing any earlier pair. create binds a fresh copy to those preferences, and invoke
 * runs the body at once and returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CalibrationUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float calX;
    public final float calY;
    public Object prefs;
    public final ScoreStore owner;

    public CalibrationUpdate(ScoreStore owner, float calX, float calY, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.calX = calX;
        this.calY = calY;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        float calX = this.calX;
        float calY = this.calY;
        CalibrationUpdate it = new CalibrationUpdate(owner, calX, calY, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object prefs, Object input) {
        CalibrationUpdate it = (CalibrationUpdate) create((MutablePreferences) prefs, (Continuation) input);
        Unit result = Unit.INSTANCE;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // A failed Result as the resume value is rethrown before any key is written.
        ResultKt.throwOnFailure(input);
        MutablePreferences p = (MutablePreferences) prefs;
        ScoreStore owner = this.owner;
        // Both keys are set in the same body with no range check, so the pair is stored exactly as
        // given.
        p.set(owner.CAL_X, calX);
        p.set(owner.CAL_Y, calY);
        return Unit.INSTANCE;
    }
}
