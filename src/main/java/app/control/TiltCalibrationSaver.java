/*
 * Wraps the activity in a one-shot coroutine block whose only work is one call of
 * TiltCalibrationSaverKt.TiltCalibrationSaver with the block as continuation. If that call
 * suspends, SaveBlock's second resume finishes the block.
 */
package app.control;

import com.solrilio.app.MainActivity;

import kotlin.coroutines.Continuation;

/** Launches TiltCalibrationSaver(activity): saves the tilt sensor's calibration. */
public final class TiltCalibrationSaver extends SaveBlock {

    public final MainActivity activity;

    public TiltCalibrationSaver(MainActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TiltCalibrationSaver(this.activity, continuation);
    }

    @Override
    protected final Object save(Continuation continuation) {
        return TiltCalibrationSaverKt.TiltCalibrationSaver(this.activity, continuation);
    }
}
