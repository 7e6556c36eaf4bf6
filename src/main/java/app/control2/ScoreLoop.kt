package app.control2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.device.Game

/** Runs the tap handler inside the owner's event scope. */
class ScoreLoop(
    private val world: Game,
    private val width: Float,
    private val gameOverFlag: MutableIntState
) {
    suspend fun run(session: PointerInputScope) {
        // Builds a fresh TiltLoop per call; its run never returns normally.
        session.awaitPointerEventScope { with(TiltLoop(world, width, gameOverFlag)) { run() } }
    }
}
