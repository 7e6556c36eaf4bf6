/*
 * Advances the game by one frame per call, from a frame time given in nanoseconds. It turns the
 * time since the previous call into a capped delta and sets the game's turn rate from the tilt
 * sensor unless control is TAP. It then runs the simulation in fixed steps unless paused, and
 * drains the game's event queue into sounds and vibrations. When the game reaches GameOver it
 * reports elapsed time and score once, guarded by gameOverFlag. The clock and both int states are
 * held by reference, so their values carry over between calls and are shared with whoever else
 * holds them.
 */
package app.control2;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Surface;
import android.view.WindowManager;

import kotlin.collections.ArrayDeque;

import androidx.compose.runtime.MutableIntState;

import app.device.ControlType;
import app.device.Effects;
import app.device.Game;
import app.device.GameEvent;
import app.device.GameState;
import app.device.TiltSensor;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Ref;

public final class FrameUpdater implements Function1 {
    /**
     * Time of the previous frame in nanoseconds; 0 means no frame yet, so the first call stores
     * the current time and gets a zero delta.
     */
    public final Ref.LongRef clock;

    public final Game world;

    public final TiltSensor tilt;

    /**
     * Only whether this is below 0.5, above 1.5 or in between changes the turn rate.
     */
    public final float sensitivity;

    public final Effects sound;

    public final Function2 onGameOver;

    /**
     * Reads 0 until game over has been reported; once this class sets it to 1, onGameOver is not
     * called again until the state is reset elsewhere.
     */
    public final MutableIntState gameOverFlag;

    public final MutableIntState frameCounter;

    public FrameUpdater(Ref.LongRef clock, Game world, TiltSensor tilt, float sensitivity, Effects sound, Function2 onGameOver, MutableIntState gameOverFlag, MutableIntState frameCounter) {
        this.clock = clock;
        this.world = world;
        this.tilt = tilt;
        this.sensitivity = sensitivity;
        this.sound = sound;
        this.onGameOver = onGameOver;
        this.gameOverFlag = gameOverFlag;
        this.frameCounter = frameCounter;
    }

    @Override
    public final Object invoke(Object frameTime) {
        long frameNanos = (Long) frameTime;
        Ref.LongRef clock = this.clock;
        if (clock.element == 0L) {
            clock.element = frameNanos;
        }
        // Seconds since the last frame, capped at 0.05 so a long stall advances the game by at
        // most 50 ms; a gap of 20,000,000 ns gives 0.02.
        float delta = RangesKt.coerceAtMost((frameNanos - clock.element) / 1.0E9f, 0.05f);
        clock.element = frameNanos;
        Game game = this.world;
        if (game.control != ControlType.TAP) {
            TiltSensor tiltSensor = this.tilt;
            WindowManager windowManager = tiltSensor.windowManager;
            int rotation = windowManager.getDefaultDisplay().getRotation();
            // Calibration offsets are subtracted first so the calibrated resting pose reads as
            // zero; with ROTATION_0 the X difference is used as is.
            float horizontal = tiltSensor.filteredX - tiltSensor.calibrationX;
            float vertical = tiltSensor.filteredY - tiltSensor.calibrationY;
            // Map the sensor axes onto the screen's horizontal axis for the current rotation
            if (rotation == Surface.ROTATION_90) {
                horizontal = vertical;
            } else if (rotation == Surface.ROTATION_180) {
                horizontal = -horizontal;
            } else if (rotation == Surface.ROTATION_270) {
                horizontal = -vertical;
            }
            // Dead zone around the resting position
            float steer = Math.abs(horizontal) < 0.7f ? 0.0f : horizontal - Math.signum(horizontal) * 0.7f;
            float sensitivity = this.sensitivity;
            // Readings inside ±0.7 give no steering and larger ones are moved 0.7 toward zero, so
            // 3.45 becomes 2.75; divided by 5.5 and multiplied by 1.0 for a mid-range sensitivity
            // this gives turnRate 0.5. A sensitivity below 0.5 uses 0.65 and above 1.5 uses 1.55,
            // and the result is clamped to [-1, 1].
            game.turnRate = RangesKt.coerceIn(steer / 5.5f * (sensitivity < 0.5f ? 0.65f : sensitivity > 1.5f ? 1.55f : 1.0f), -1.0f, 1.0f);
        } else {
            // Tap control leaves steering at zero whatever the sensor reads.
            game.turnRate = 0.0f;
        }
        if (game.state != GameState.Paused) {
            // Fixed 120 Hz steps, at most 10 per frame
            int steps = 0;
            for (; delta >= 0.008333334f && steps < 10; delta -= 0.008333334f, steps++) {
                game.update(0.008333334f);
            }
            // The leftover below one step runs as one shorter step, so no time is dropped; delta
            // 0.02 gives two steps of 1/120 s and one of about 0.0033 s.
            if (delta > 0.0f && steps < 10) {
                game.update(delta);
            }
        }
        while (true) {
            ArrayDeque cues = game.events;
            if (cues.isEmpty()) {
                break;
            }
            // Events are removed before the mute check, so the queue is emptied every frame even
            // while muted.
            GameEvent gameEvent = (GameEvent) cues.removeFirst();
            Effects effects = this.sound;
            if (effects.muted) {
                continue;
            }
            int soundId;
            // Each GameEvent constant has its sound here, so a new one throws
            // NoWhenBranchMatchedException here and in the vibration mapping below.
            if (gameEvent == GameEvent.Turn) {
                soundId = effects.tickSound;
            } else if (gameEvent == GameEvent.Orb) {
                soundId = effects.powerupSound;
            } else if (gameEvent == GameEvent.Death) {
                soundId = effects.crashSound;
            } else if (gameEvent == GameEvent.Ui) {
                soundId = effects.newBestSound;
            } else if (gameEvent == GameEvent.Nitro) {
                soundId = effects.milestoneSound;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The rate is clamped from a constant 1.0, so it is always 1.0.
            float rate = RangesKt.coerceIn(1.0f, 0.7f, 1.5f);
            // Both channel volumes are 0.7, with priority 1 and loop 0, so each cue plays once.
            effects.soundPool.play(soundId, 0.7f, 0.7f, 1, 0, rate);
            Vibrator vibrator = effects.vibrator;
            // Vibration follows the sound and is skipped when the device reports no vibrator.
            if (!vibrator.hasVibrator()) {
                continue;
            }
            long duration;
            if (gameEvent == GameEvent.Turn) {
                duration = 10L;
            } else if (gameEvent == GameEvent.Orb) {
                duration = 16L;
            } else if (gameEvent == GameEvent.Death) {
                duration = 42L;
            } else if (gameEvent == GameEvent.Ui) {
                duration = 8L;
            } else if (gameEvent == GameEvent.Nitro) {
                duration = 16L;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Durations are in milliseconds and use the platform's default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        if (game.state == GameState.GameOver) {
            MutableIntState flag = this.gameOverFlag;
            if (flag.getValue() == 0) {
                flag.setValue(1);
                Float time = game.elapsed;
                // Score is truncated toward zero before being passed along with the elapsed time.
                Integer score = (int) game.score;
                this.onGameOver.invoke(time, score);
            }
        }
        MutableIntState counter = this.frameCounter;
        int frame = counter.getValue();
        counter.setValue(frame + 1);
        // The counter goes up once per call and the value before the increment is returned.
        return frame;
    }
}
