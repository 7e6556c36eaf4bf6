package app.control2

import app.device.Game
import app.sync.s_2
import z.Y_2

/** Runs the tap handler inside the owner's event scope. */
class ScoreLoop(
    private val world: Game,
    private val sensitivity: Float,
    private val haptics: Y_2
) {
    suspend fun run(session: s_2) {
        // Builds a fresh TiltLoop per call; its run never returns normally.
        session.awaitPointerEventScope { with(TiltLoop(world, sensitivity, haptics)) { run() } }
    }
}
