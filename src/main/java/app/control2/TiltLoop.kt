package app.control2

import app.device.ControlMode
import app.device.Game
import app.device.GameEvent
import app.device.GameState
import app.sync.a
import app.sync.c
import app.sync.d
import app.sync.g_2
import app.sync.h
import app.sync.q_2
import z.Y_2

/**
 * Tap handling: while playing (outside tilt control) a tap left of half of [sensitivity]
 * turns left and any other tap turns right; after game over a tap restarts the game,
 * and while paused a tap resumes it.
 */
class TiltLoop(
    private val world: Game,
    private val sensitivity: Float,
    private val haptics: Y_2
) {
    suspend fun q_2.run() {
        while (true) {
            // Only the last change in each frame is handled, and frames without changes are
            // skipped.
            val event = awaitPointerEvent(g_2.Main).changes.lastOrNull() ?: continue
            if (!event.d || event.h) continue
            // State is read once per event, so a change made elsewhere applies to the next tap.
            when (world.state) {
                GameState.Playing -> {
                    if (world.control != ControlMode.TILT) {
                        if (Q.c_2.b(event.c) < sensitivity * 0.5f) {
                            if (world.state == GameState.Playing && world.control != ControlMode.TILT) {
                                // 1.5707964f is π/2, a quarter turn. The angle is never wrapped
                                // into a fixed range.
                                world.angle -= 1.5707964f
                                world.addEvent(GameEvent.Turn)
                            }
                        } else if (world.state == GameState.Playing && world.control != ControlMode.TILT) {
                            world.angle += 1.5707964f
                            world.addEvent(GameEvent.Turn)
                        }
                        // Runs only after a turn; in TILT mode the event is left untouched.
                        event.a()
                    }
                }
                GameState.GameOver -> {
                    // Fires haptics before the reset so feedback matches the restart tap.
                    haptics.h(0)
                    world.reset()
                    event.a()
                }
                GameState.Paused -> {
                    world.state = GameState.Playing
                    event.a()
                }
                // Taps while dying are ignored here.
                GameState.Dying -> {}
            }
        }
    }
}
