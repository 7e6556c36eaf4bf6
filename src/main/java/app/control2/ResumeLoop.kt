package app.control2

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.repeatOnLifecycle
import app.device.Effects
import app.device.Game

/**
 * Runs the frame loop whenever the lifecycle is resumed; repeatOnLifecycle cancels
 * it when the lifecycle drops below RESUMED and restarts it on the next resume.
 */
class ResumeLoop(
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val world: Game,
    private val tilt: app.device.TiltSensor,
    private val sensitivity: Float,
    private val sound: Effects,
    private val onGameOver: (Float, Int) -> Unit,
    private val gameOverFlag: MutableIntState,
    private val frameCounter: MutableIntState
) {
    suspend fun run() {
        // Returns only when the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED) {
            // Each resume builds a fresh ControlLoop and pacer, so the paused gap is not timed
            // from the old anchor.
            ControlLoop(world, tilt, sensitivity, sound, onGameOver, gameOverFlag, frameCounter).run()
        }
    }
}
