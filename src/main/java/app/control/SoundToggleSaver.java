/*
 * Carries the activity and the sound MutableState into a one-shot coroutine block whose save
 * passes both to SoundToggleSaverKt.SoundToggleSaver. The state object itself is passed on, not a
 * copy of its value.
 */
package app.control;

import com.solrilio.app.MainActivity;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

/** Launches SoundToggleSaver(activity, soundState): saves the flipped muted setting. */
public final class SoundToggleSaver extends SaveBlock {

    public final MainActivity activity;
    public final MutableState soundState;

    public SoundToggleSaver(MainActivity activity, MutableState soundState, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.soundState = soundState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same MutableState rather than a snapshot of its value.
        return new SoundToggleSaver(this.activity, this.soundState, continuation);
    }

    @Override
    protected final Object save(Continuation continuation) {
        return SoundToggleSaverKt.SoundToggleSaver(this.activity, this.soundState, continuation);
    }
}
