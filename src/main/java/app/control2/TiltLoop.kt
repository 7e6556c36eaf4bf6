package app.control2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.device.ControlType
import app.device.Game
import app.device.GameEvent
import app.device.GameState

/**
 * Tap handling: while playing (outside tilt control) a tap left of half of [width]
 * turns left and any other tap turns right; after game over a tap restarts the game,
 * and while paused a tap resumes it.
 */
class TiltLoop(
    private val world: Game,
    private val width: Float,
    private val gameOverFlag: MutableIntState
) {
    suspend fun AwaitPointerEventScope.run() {
        while (true) {
            // Only the last change in each frame is handled, and frames without changes are
            // skipped.
            val event = awaitPointerEvent(PointerEventPass.Main).changes.lastOrNull() ?: continue
            if (!event.pressed || event.previousPressed) continue
            // State is read once per event, so a change made elsewhere applies to the next tap.
            when (world.state) {
                GameState.Playing -> {
                    if (world.control != ControlType.TILT) {
                        if (event.position.x < width * 0.5f) {
                            if (world.state == GameState.Playing && world.control != ControlType.TILT) {
                                // 1.5707964f is π/2, a quarter turn. The angle is never wrapped
                                // into a fixed range.
                                world.angle -= 1.5707964f
                                world.addEvent(GameEvent.Turn)
                            }
                        } else if (world.state == GameState.Playing && world.control != ControlType.TILT) {
                            world.angle += 1.5707964f
                            world.addEvent(GameEvent.Turn)
                        }
                        // Runs only after a turn; in TILT mode the event is left untouched.
                        event.consume()
                    }
                }
                GameState.GameOver -> {
                    // Clears the game-over flag before the reset, so the result overlay goes away.
                    gameOverFlag.intValue = 0
                    world.reset()
                    event.consume()
                }
                GameState.Paused -> {
                    world.state = GameState.Playing
                    event.consume()
                }
                // Taps while dying are ignored here.
                GameState.Dying -> {}
            }
        }
    }
}
