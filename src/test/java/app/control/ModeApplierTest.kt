/*
 * Runs ModeApplier directly through a helper that builds fresh states around one Game and a
 * PathSave in which only the control varies. The helper checks that started was set and returns
 * the game for assertions. The tests cover which control each mode ends with, GHOST without a
 * recorded run, and when an existing game's elapsed time is kept.
 */
package app.control

import androidx.compose.runtime.mutableStateOf
import app.device.ControlType
import app.device.Game
import app.device.GameMode
import app.device.GameState
import app.device.Point
import app.settings.PathSave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** START's rules: the forced controls, the ghost fallback and the fresh-game threshold. */
class ModeApplierTest {
    private fun start(mode: GameMode, saved: ControlType, ghost: List<Point> = emptyList(), game: Game = Game()): Game {
        val started = mutableStateOf(false)
        // Only the control argument varies between calls; the other constructor arguments stay
        // fixed.
        val settings = PathSave(0f, 0, false, saved, 1f, 0f, 0f, false)
        ModeApplier(game, mutableStateOf(mode), mutableStateOf(settings), mutableStateOf(ghost), started).invoke()
        assertTrue(started.value)
        return game
    }

    @Test
    fun gridForcesTapAndDriftForcesTilt() {
        for (saved in ControlType.values()) {
            assertEquals(ControlType.TAP, start(GameMode.GRID, saved).control)
            assertEquals(ControlType.TILT, start(GameMode.DRIFT, saved).control)
            // PATH keeps whichever control was saved.
            assertEquals(saved, start(GameMode.PATH, saved).control)
        }
    }

    @Test
    fun ghostWithoutARecordedRunPlaysPath() {
        val empty = start(GameMode.GHOST, ControlType.TILT)
        assertEquals(GameMode.PATH, empty.mode)
        // The fallback to PATH keeps the saved control, TILT here, unlike GRID or DRIFT.
        assertEquals(ControlType.TILT, empty.control)
        val run = listOf(Point(0.5f, 0.5f))
        val recorded = start(GameMode.GHOST, ControlType.TAP, run)
        assertEquals(GameMode.GHOST, recorded.mode)
        assertEquals(run, recorded.replay)
    }

    @Test
    fun onlyAGameOverEightSecondsStartsAfresh() {
        // A Paused game at exactly 8 seconds keeps elapsed at 8. A GameOver game at 8.5 restarts
        // from 0. Both end Playing.
        val short = start(GameMode.PATH, ControlType.TAP, game = Game().apply { elapsed = 8f; state = GameState.Paused })
        assertEquals(8f, short.elapsed, 0f)
        assertEquals(GameState.Playing, short.state)
        val long = start(GameMode.PATH, ControlType.TAP, game = Game().apply { elapsed = 8.5f; state = GameState.GameOver })
        assertEquals(0f, long.elapsed, 0f)
        assertEquals(GameState.Playing, long.state)
    }
}
