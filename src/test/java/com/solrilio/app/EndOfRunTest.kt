/*
 * Plays whole runs through MainActivity to their end. FreshApp first empties the store and adds a
 * gravity sensor, and then the compose rule launches the activity. Each test starts play with the
 * frame clock held, advances time until the head hits the wall, and then reads ghost.csv and the
 * saved settings or checks the result overlay. Retry, HOME and a GHOST run follow from that
 * overlay. The last test writes its own ghost file and recreates the activity before playing
 * against it.
 */
package com.solrilio.app

import android.graphics.Color
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The end of a run, from MainActivity: saving, the result overlay, retry, home and ghost mode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EndOfRunTest {
    /**
     * Order 0 makes the store clearing and the sensor setup run before the order 1 rule launches
     * the activity.
     */
    @get:Rule(order = 0)
    val app = FreshApp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun home() {
        compose.click("HOME")
        // Hands the clock back to the test framework, since start stopped automatic advancing.
        compose.mainClock.autoAdvance = true
    }

    @Test
    fun aRunEndSavesItsTimeScoreAndPathThenReloadsTheGhost() {
        compose.start()
        // With no input the run ends within these 5 s; the saved time shows it lasted 3 to 4 s.
        compose.mainClock.advanceTimeBy(5000)
        val path = compose.savedGhost()
        // The saved path is normalized to the screen, so every coordinate lies between 0 and 1.
        assertTrue(path.all { (x, y) -> x in 0f..1f && y in 0f..1f })
        val saved = runBlocking { compose.activity.scores.settings.first() }
        assertTrue(saved.bestTime in 3f..4f && saved.bestScore > 0 && saved.seenTutorial)
        // The overlay shows the score that was saved.
        compose.onNodeWithText("${saved.bestScore}", substring = true).assertExists()
        // The reloaded ghost runs up the middle, where the head goes: touching its trail ends the run at once.
        home()
        compose.click("GHOST")
        compose.start()
        compose.mainClock.advanceTimeBy(1500)
        compose.waitFor(hasText("PATH ENDED"))
        // The time reads 0:00 because the run ended under a second in.
        compose.onNodeWithText("0:00").assertExists()
    }

    @Test
    fun theOverlayShowsTheRunAndRetriesOrGoesHome() {
        compose.start()
        compose.mainClock.advanceTimeBy(5000)
        // The overlay lists the title, the 0:03 time, a stats line containing " m  ·  ", and NEW
        // BEST.
        for (text in listOf("PATH ENDED", "0:03", " m  ·  ", "NEW BEST")) compose.onNodeWithText(text, substring = true).assertExists()
        compose.click("TAP TO RETRY")
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("PATH ENDED").assertDoesNotExist()
        // A tap at x 100, on the left half, turns the new run, which then ends at 0:02, short of
        // the 0:03 best, so no NEW BEST shows.
        compose.tap(100f)
        compose.mainClock.advanceTimeBy(4000)
        compose.onNodeWithText("0:02").assertExists()
        compose.onNodeWithText("NEW BEST").assertDoesNotExist()
        home()
        // Home still shows the first run's 0:03 as the best.
        compose.waitFor(hasText("BEST 0:03", substring = true))
    }

    @Test
    fun ghostModeReplaysTheBestRunScaledToTheScreen() {
        // A run across the screen at 0.3 of its height, one sample each 0.05 s.
        File(compose.activity.filesDir, "ghost.csv").writeText((0..30).joinToString("\n") { "${0.2f + it * 0.02f},0.3" })
        // Recreates the activity so it starts again with the written file in place.
        compose.activityRule.scenario.recreate()
        compose.click("GHOST")
        compose.start()
        compose.mainClock.advanceTimeBy(1000)
        val screen = screenshot(compose.activity, "ghost.png")
        // At y 384, which is 0.3 of 1280, red shows from x 150 to 390. After 1 s, 20 samples have
        // taken the path from 0.2 to 0.6 of the width, that is 144 to 432 px.
        assertTrue((150..390 step 40).all { x -> Color.red(screen.getPixel(x, 384)) > 60 })
        compose.mainClock.advanceTimeBy(2000)
        compose.waitFor(hasText("PATH ENDED"))
        // The run against this ghost still ends, at 0:01.
        compose.onNodeWithText("0:01").assertExists()
    }
}
