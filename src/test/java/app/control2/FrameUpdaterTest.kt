/*
 * Drives FrameUpdater one invocation at a time on a Robolectric-built MainActivity. Each call gets
 * a fresh LongRef and frame counter, while the report list and game-over flag are shared. steer
 * sets the display rotation and filtered tilt readings before a frame and returns the game's
 * turnRate. The other tests check the sound pool and vibrator shadows and the reported results.
 */
package app.control2

import android.os.Looper
import android.view.Surface
import androidx.compose.runtime.mutableIntStateOf
import app.device.ControlType
import app.device.Effects
import app.device.Game
import app.device.GameEvent
import app.device.GameState
import com.solrilio.app.MainActivity
import com.solrilio.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

/** One frame of play: tilt steering, the cue drain and the game-over report. */
@RunWith(RobolectricTestRunner::class)
class FrameUpdaterTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val reports = mutableListOf<Pair<Any?, Any?>>()
    private val flag = mutableIntStateOf(0)

    @After
    fun close() {
        // Takes the activity through pause, stop and destroy, then idles the main looper so work
        // queued by teardown runs before the test ends.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun frame(game: Game, sensitivity: Float = 1f, sound: Effects = activity.soundPlayer) =
        FrameUpdater(Ref.LongRef(), game, activity.tilt, sensitivity, sound, { t: Float, s: Int -> reports.add(t to s) }, flag, mutableIntStateOf(0)).invoke(1L)

    private fun steer(x: Float, y: Float = 0f, sensitivity: Float = 1f, rotation: Int = Surface.ROTATION_0, control: ControlType = ControlType.TILT): Float {
        shadowOf(activity.tilt.windowManager.defaultDisplay).setRotation(rotation)
        activity.tilt.filteredX = x
        activity.tilt.filteredY = y
        val game = Game().apply { this.control = control }
        frame(game, sensitivity)
        return game.turnRate
    }

    @Test
    fun tiltLessCalibrationIsMappedByRotationDeadZoneAndSensitivity() {
        // With zero calibration and rotation 0, x 3.7 gives 3/5.5, about 0.545, and −3.7 mirrors
        // it. The expectations match 3.7 minus 0.7 over 5.5, and 0.69 yields 0.
        assertEquals(3f / 5.5f, steer(3.7f), 1e-5f)
        assertEquals(0f, steer(0.69f), 0f)
        assertEquals(-3f / 5.5f, steer(-3.7f), 1e-5f)
        assertEquals(0f, steer(3.7f, control = ControlType.TAP), 0f)
        // Low sensitivity scales the turn by 0.65 and high by 1.55, not by 0.4 or 1.6 themselves.
        assertEquals(0.65f * 3f / 5.5f, steer(3.7f, sensitivity = 0.4f), 1e-5f)
        assertEquals(1.55f * 3f / 5.5f, steer(3.7f, sensitivity = 1.6f), 1e-5f)
        // A reading of 20 is clamped to a turn rate of 1.
        assertEquals(1f, steer(20f), 0f)
        // Rotation 90 steers from y, rotation 180 flips the sign of x, and rotation 270 flips the
        // sign of y.
        assertEquals(3f / 5.5f, steer(0f, 3.7f, rotation = Surface.ROTATION_90), 1e-5f)
        assertEquals(-3f / 5.5f, steer(3.7f, rotation = Surface.ROTATION_180), 1e-5f)
        assertEquals(-3f / 5.5f, steer(0f, 3.7f, rotation = Surface.ROTATION_270), 1e-5f)
        activity.tilt.calibrationX = 0.5f
        // 4.2 with calibrationX 0.5 matches the uncalibrated 3.7, as 4.2 minus 0.5 is 3.7.
        assertEquals(3f / 5.5f, steer(4.2f), 1e-5f)
    }

    @Test
    fun eachCuePlaysItsOwnSoundAndVibrationUnlessMuted() {
        val sound = Effects(activity)
        val pool = shadowOf(sound.soundPool)
        val sounds = mapOf(GameEvent.Turn to R.raw.tick, GameEvent.Orb to R.raw.powerup, GameEvent.Death to R.raw.crash,
            GameEvent.Ui to R.raw.new_best, GameEvent.Nitro to R.raw.score_milestone)
        val vibrations = mapOf(GameEvent.Turn to 10L, GameEvent.Orb to 16L, GameEvent.Death to 42L, GameEvent.Ui to 8L, GameEvent.Nitro to 16L)
        for (event in GameEvent.values()) {
            // Clearing before each frame keeps earlier events' sounds out of this event's check.
            pool.clearPlayed()
            frame(Game().apply { addEvent(event) }, sound = sound)
            // Filtering every mapped sound also catches an extra or wrong sound, not just a
            // missing one.
            assertEquals(listOf(sounds[event]), sounds.values.filter { pool.wasResourcePlayed(it) })
            assertEquals(vibrations[event], shadowOf(sound.vibrator).milliseconds)
        }
        pool.clearPlayed()
        sound.muted = true
        // With muted set, all events queued in one frame are still drained from the game, but none
        // plays.
        val game = Game().apply { GameEvent.values().forEach { addEvent(it) } }
        frame(game, sound = sound)
        assertTrue(game.events.isEmpty())
        assertFalse(sounds.values.any { pool.wasResourcePlayed(it) })
    }

    @Test
    fun gameOverIsReportedOnceWithTheTimeAndScore() {
        val game = Game().apply { state = GameState.GameOver; elapsed = 12.5f; score = 340.7f }
        frame(game)
        // The second frame on the same finished game adds no report. Score 340.7 is reported as
        // the Int 340, and the flag ends at 1.
        frame(game)
        assertEquals(listOf<Pair<Any?, Any?>>(12.5f to 340), reports)
        assertEquals(1, flag.intValue)
    }
}
