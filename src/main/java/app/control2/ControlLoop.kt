package app.control2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import app.device.Effects
import app.device.Game
import kotlin.jvm.internal.Ref

/** Runs the game update on every frame of the coroutine's frame clock. */
class ControlLoop(
    private val world: Game,
    private val tilt: app.device.TiltSensor,
    private val sensitivity: Float,
    private val sound: Effects,
    private val onGameOver: (Float, Int) -> Unit,
    private val gameOverFlag: MutableIntState,
    private val frameCounter: MutableIntState
) {
    suspend fun run() {
        // The Ref carries the pacer across frame callbacks, and it starts empty on every run.
        val pacer = Ref.ObjectRef<FramePacer>()
        // One FrameUpdater and clock per run: each tick is timed from the run's previous tick.
        val frameTick = FrameUpdater(Ref.LongRef(), world, tilt, sensitivity, sound, onGameOver, gameOverFlag, frameCounter)
        while (true) {
            withFrameNanos { nanos ->
                val p = pacer.element ?: FramePacer(nanos, 20_000_000L).also { pacer.element = it }
                // There is one frameTick per drained item, so a frame may run none or several.
                for (k in p.drain(nanos)) {
                    frameTick(k)
                }
            }
        }
    }
}
