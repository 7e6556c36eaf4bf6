/*
 * Checks Game's rules one at a time on a fresh 720 x 1280 game. Each test sets public fields such
 * as the head, trail, ghost trail and timers directly, calls update with a small step, and then
 * reads the state, events, score or margin. Every test builds its own Game through the game
 * helper, so no state carries from one test to the next. The replay test records one game's
 * history and feeds it to a second game in GHOST mode. The time test calls formatTime on a Game
 * that was never reset or sized.
 */
package app.device

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules Game.update and its helpers run, on a 720 x 1280 field. */
class GameRulesTest {
    /**
     * Width, height and mode are assigned before reset, so reset starts the run with the test's
     * field size and mode.
     */
    private fun game(mode: GameMode = GameMode.PATH) = Game().apply {
        width = 720f
        height = 1280f
        this.mode = mode
        reset()
    }

    /**
     * Replaces the trail with the given points, oldest first: addLast puts each point at the
     * newest end, where trimming never cuts.
     */
    private fun Game.trailOf(vararg points: Pair<Int, Int>) {
        trail.clear()
        for ((x, y) in points) trail.addLast(Point(x.toFloat(), y.toFloat()))
    }

    @Test
    fun theHitTestMeasuresToSegmentsAndLeavesOutTheNewestPoints() {
        val line = listOf(Point(0f, 0f), Point(100f, 0f), Point(200f, 0f))
        // With radius 5 and width 6, a point 10 px below the first segment touches it and one at
        // 12 px does not, so the reach falls between 10 and 12 px.
        assertTrue(Game.touchesPolyline(50f, 10f, 5f, line, 6f, 0))
        assertFalse(Game.touchesPolyline(50f, 12f, 5f, line, 6f, 0))
        // The point (150, 5) is near only the last segment: it touches with a last argument of 0
        // and misses with 1, so that argument leaves out the newest part of the line.
        assertTrue(Game.touchesPolyline(150f, 5f, 5f, line, 6f, 0))
        assertFalse(Game.touchesPolyline(150f, 5f, 5f, line, 6f, 1))
        // A line of one point has no segment, so even a head sitting on that point is not a hit.
        assertFalse(Game.touchesPolyline(0f, 0f, 5f, line.take(1), 6f, 0))
    }

    @Test
    fun theWallBandEndsTheRunThroughDying() {
        val game = game()
        // One pixel less than margin plus radius puts the head's edge inside the wall band.
        game.headX = game.margin + game.headRadius() - 1f
        game.update(0.001f)
        assertEquals(GameState.Dying, game.state)
        assertEquals(GameEvent.Death, game.events.last())
        // The dying phase is still running after 0.501 s and over by 0.701 s, when the state
        // becomes GameOver.
        game.update(0.5f)
        assertEquals(GameState.Dying, game.state)
        game.update(0.2f)
        assertEquals(GameState.GameOver, game.state)
    }

    @Test
    fun theOwnTrailEndsTheRunUnlessShielded() {
        for (shielded in listOf(false, true)) {
            val game = game()
            // A loop whose oldest segment passes 12 px above the head; the newest 28 px are left out.
            game.trailOf(300 to 600, 420 to 600, 420 to 700, 360 to 700, 360 to 640)
            // The head moves to y 612, 12 px under the loop's oldest segment at y 600, and stays
            // at its start x.
            game.headY = 612f
            // Any positive boostTime acts as a shield, so the same contact leaves the run Playing.
            if (shielded) game.boostTime = 1f
            game.update(0.001f)
            assertEquals(if (shielded) GameState.Playing else GameState.Dying, game.state)
        }
    }

    @Test
    fun theGhostTrailEndsTheRunInGhostMode() {
        for (mode in listOf(GameMode.PATH, GameMode.GHOST)) {
            val game = game(mode)
            // A closed ghost loop next to the head ends the run only in GHOST mode; in PATH mode
            // the ghost trail is ignored.
            for ((x, y) in listOf(300 to 630, 420 to 630, 420 to 560, 300 to 560)) game.ghostTrail.addLast(Point(x.toFloat(), y.toFloat()))
            game.update(0.001f)
            assertEquals(if (mode == GameMode.GHOST) GameState.Dying else GameState.Playing, game.state)
        }
    }

    @Test
    fun theGhostReplaysARecordedRunInStep() {
        val run = game()
        // The play screen's ticks: 20 ms in 120 Hz steps and a shorter rest.
        val tick = { g: Game -> g.update(1 / 120f); g.update(1 / 120f); g.update(0.02f - 2 / 120f) }
        // Records the head's y after each of 100 ticks, which is 2 s of play.
        val heads = List(100) { tick(run); run.headY }
        // The ghost game replays the recorded history. Its own head moves to x 200 and its trail
        // is cleared, so nothing of its own meets the replayed path in the middle.
        val ghost = game(GameMode.GHOST).apply { replay = run.history; headX = 200f; lastX = 200f; trail.clear() }
        repeat(75) { tick(ghost) }
        // After 75 ticks (1.5 s) the ghost's y is within 10 px of the recorded head at the same
        // tick, so the replay keeps to recorded time.
        assertEquals(heads[74], ghost.ghostY, 10f)
    }

    @Test
    fun theTrailIsTrimmedFromItsOldEndToItsLength() {
        val game = game()
        // Fifteen points 40 px apart run up x 360 from y 1200 to 640: 14 segments, 560 px in all.
        game.trailOf(*Array(15) { 360 to 1200 - 40 * it })
        // The last position equals the newest point, so update adds no length before trimming.
        game.lastX = 360f
        game.lastY = 640f
        game.update(0.001f)
        val points = game.trail.toList()
        val length = points.zipWithNext { a, b -> Math.hypot((b.x - a.x).toDouble(), (b.y - a.y).toDouble()) }.sum()
        assertTrue(length <= game.trailLength)
        // The trail ends up at most trailLength long and less than one 40 px spacing short of it,
        // so only the excess old points are dropped.
        assertTrue(length > game.trailLength - 40f)
        assertEquals(Point(360f, 640f), points.last())
    }

    @Test
    fun eachPickupHasItsEffect() {
        for (kind in PickupKind.values()) {
            val game = game()
            game.trailOf(*Array(10) { 360 to 1000 - 40 * it })
            // A pickup of size 10 placed on the head is collected by the next update.
            game.pickups.add(Sprite(game.headX, game.headY, kind, 10f))
            game.update(0.001f)
            assertTrue(game.pickups.isEmpty())
            // Every kind removes the pickup and spawns 16 particles.
            assertEquals(16, game.particles.size)
            val bonus = mapOf(PickupKind.ORB to 40f, PickupKind.SHIELD to 30f, PickupKind.NITRO to 80f, PickupKind.SHRINK to 150f)
            // Score bonus per kind: ORB 40, SHIELD 30, NITRO 80, SHRINK 150.
            assertEquals(bonus[kind]!!, game.score, 0.1f)
            assertEquals(if (kind == PickupKind.NITRO) GameEvent.Nitro else GameEvent.Orb, game.events.last())
            // Only ORB shortens the trail, by two points (10 to 8).
            assertEquals(if (kind == PickupKind.ORB) 8 else 10, game.trail.size)
            assertEquals(if (kind == PickupKind.SHIELD) 1.2f else 0f, game.boostTime, 0f)
            // SHIELD gives 1.2 s of boostTime and NITRO gives 2 s of nitroTime; the other kinds
            // leave both at zero.
            assertEquals(if (kind == PickupKind.NITRO) 2f else 0f, game.nitroTime, 0f)
        }
    }

    @Test
    fun theMarginGrowsOnlyAfterThirtySeconds() {
        // eventTime is about to run out at 10 s elapsed, yet the margin stays at its starting
        // 28.8.
        val early = game().apply { elapsed = 10f; eventTime = 0.001f }
        early.update(0.01f)
        assertEquals(28.8f, early.margin, 0.01f)
        // The same expiry at 30 s doubles the margin (28.8 to 57.6), restarts eventTime at 15 s
        // and sets a 0.2 flash.
        val late = game().apply { elapsed = 30f; eventTime = 0.001f }
        late.update(0.01f)
        assertEquals(57.6f, late.margin, 0.01f)
        assertEquals(15f, late.eventTime, 0f)
        assertEquals(0.2f, late.flash, 0f)
        // Starting from 150 with the head at y 600, the margin grows only 8.4 (to 158.4) instead
        // of another 28.8.
        val capped = game().apply { elapsed = 30f; eventTime = 0.001f; margin = 150f; headY = 600f }
        capped.update(0.01f)
        assertEquals(158.4f, capped.margin, 0.01f)
    }

    @Test
    fun timeIsWholeMinutesAndSeconds() {
        val game = Game()
        // Seconds are floored (125.7 gives 2:05), and minutes keep counting past 60 (3725 gives
        // 62:05).
        for ((elapsed, text) in listOf(0f to "0:00", 125.7f to "2:05", 3725f to "62:05")) {
            game.elapsed = elapsed
            assertEquals(text, game.formatTime())
        }
    }
}
