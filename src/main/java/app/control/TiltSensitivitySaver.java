/*
 * Carries the activity and a sensitivity into a one-shot coroutine block. The float is fixed when
 * the block is built and create copies it unchanged, so every launch passes that same value to
 * TiltSensitivitySaverKt.TiltSensitivitySaver.
 */
package app.control;

import com.solrilio.app.MainActivity;

import kotlin.coroutines.Continuation;

/** Launches TiltSensitivitySaver(activity, sensitivity): saves the tilt sensitivity. */
public final class TiltSensitivitySaver extends SaveBlock {

    public final MainActivity activity;
    public final float sensitivity;

    public TiltSensitivitySaver(MainActivity activity, float sensitivity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.sensitivity = sensitivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TiltSensitivitySaver(this.activity, this.sensitivity, continuation);
    }

    @Override
    protected final Object save(Continuation continuation) {
        return TiltSensitivitySaverKt.TiltSensitivitySaver(this.activity, this.sensitivity, continuation);
    }
}
