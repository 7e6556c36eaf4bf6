/*
 * Carries the activity and a chosen ControlType into a one-shot coroutine block. invoke builds a
 * copy through create, and that copy's single save call passes both fields to
 * SettingsSaverKt.SettingsSaver with the block as the continuation.
 */
package app.control;

import app.device.ControlType;

import com.solrilio.app.MainActivity;

import kotlin.coroutines.Continuation;

/** Launches SettingsSaver(activity, control): saves the chosen control. */
public final class SettingsSaver extends SaveBlock {

    public final MainActivity activity;
    public final ControlType control;

    public SettingsSaver(MainActivity activity, ControlType control, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.control = control;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Same values with a new continuation; the first argument is unused.
        return new SettingsSaver(this.activity, this.control, continuation);
    }

    @Override
    protected final Object save(Continuation continuation) {
        return SettingsSaverKt.SettingsSaver(this.activity, this.control, continuation);
    }
}
