/*
 * Checks the play screen through MainActivity on a 720 x 1280 window. Each test starts play with
 * the frame clock held and advances it step by step. It steers with taps, gravity readings or back
 * presses, and sends the activity through lifecycle states. Results are read from the saved
 * ghost.csv path, from on-screen text, from screenshot pixels and from the shadow sound pool and
 * sensor manager. One check draws the grid straight from GameRenderer on a separate thread.
 */
package com.solrilio.app

import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Sensor
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import app.device.Game
import app.device.GameRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import kotlin.concurrent.thread

/** The play screen's jobs, run from MainActivity on a 720 x 1280 window. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayScreenTest {
    @get:Rule(order = 0)
    val app = FreshApp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Mean of the red, green and blue channels, from 0 to 255.
     */
    private fun Bitmap.brightness(x: Int, y: Int) = getPixel(x, y).let { (Color.red(it) + Color.green(it) + Color.blue(it)) / 3 }

    @Test
    fun aRunIsSizedToTheCanvasAndTimedOnlyWhileResumed() {
        compose.start()
        compose.mainClock.advanceTimeBy(1000)
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.mainClock.advanceTimeBy(5000)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.mainClock.advanceTimeBy(4000)
        // The run ran 1 s, was held in STARTED for 5 s, then resumed for 4 s, and it shows 0:03,
        // so the held time did not count.
        compose.onNodeWithText("0:03").assertExists()
        val path = compose.savedGhost()
        assertEquals(0.5f, path.first().first, 0.001f)
        // The first sample is the screen centre, 0.5 and 0.5.
        assertEquals(0.5f, path.first().second, 0.01f)
        // A sample every 0.05 s of a run of under 4 s: none while paused.
        assertTrue(path.size in 60..75)
    }

    @Test
    fun theCanvasDrawsTheWorldAndThePause() {
        compose.start()
        compose.mainClock.advanceTimeBy(900)
        val play = screenshot(compose.activity, "play.png")
        assertTrue(play.brightness(360, 487) > 200)
        assertTrue(play.brightness(360, 600) > 150)
        assertTrue(play.brightness(200, 300) < 40)
        // At x 29, beside the 28.8 px margin, red is more than twice green.
        assertTrue(Color.red(play.getPixel(29, 900)) > 2 * Color.green(play.getPixel(29, 900)))
        assertTrue((300..420).any { x -> (20..80).any { y -> play.brightness(x, y) > 200 } })
        assertTrue((24..90).any { x -> (640..670).any { y -> play.brightness(x, y) > 60 } })
        compose.back()
        compose.mainClock.advanceTimeBy(100)
        val paused = screenshot(compose.activity, "paused.png")
        // Pausing dims the centre sample to under 70% of its brightness in play.
        assertTrue(paused.brightness(360, 600) < play.brightness(360, 600) * 0.7)
        // Paused, a bright mark appears in the centre band between y 537 and 580.
        assertTrue((300..420).any { x -> (537..580).any { y -> paused.brightness(x, y) > 200 } })
        // A canvas with one side still zero, as in a partial layout, draws and returns.
        val flat = Game().apply { width = 720f }
        // Drawing runs on a daemon thread joined for up to 10 s, so a draw that never returns
        // fails the test instead of hanging it.
        val drawing = thread(isDaemon = true) {
            CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(ImageBitmap(720, 1)), Size(720f, 0f)) { GameRenderer.drawGrid(this, flat) }
        }
        drawing.join(10_000)
        assertFalse(drawing.isAlive)
    }

    @Test
    fun tapsTurnLeftAndRightWithATurnCue() {
        compose.start()
        compose.mainClock.advanceTimeBy(500)
        compose.tap(100f)
        compose.mainClock.advanceTimeBy(500)
        // The first tap, at x 100, turns left; this one, at x 620, turns right.
        compose.tap(620f)
        compose.mainClock.advanceTimeBy(6000)
        val path = compose.savedGhost()
        // Samples left of 0.45 of the width come after the left turn.
        val turned = path.filter { it.first < 0.45f }
        assertTrue(turned.isNotEmpty())
        // After the second turn the head goes straight up again, at the x it had reached.
        assertEquals(turned.last().first, path.last().first, 0.001f)
        // After the turns the head has climbed more than 0.1 of the height above where it first
        // crossed 0.45.
        assertTrue(path.last().second < turned.first().second - 0.1f)
        // Each tap plays one tick sound, two in all, and the run ends with the crash sound.
        assertEquals(2, shadowOf(compose.activity.soundPlayer.soundPool).getResourcePlaybacks(R.raw.tick).size)
        assertTrue(shadowOf(compose.activity.soundPlayer.soundPool).wasResourcePlayed(R.raw.crash))
    }

    @Test
    fun tiltSteersOnlyUnderTiltAndTheSensorStopsWhenPlayLeaves() {
        // DRIFT forces tilt control, so play registers the sensor even though TAP is saved.
        compose.click("DRIFT")
        compose.start()
        assertTrue(shadowOf(sensorManager).hasListener(compose.activity.tilt))
        val gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
        repeat(30) {
            // A steady gravity x of 5, sent every 100 ms for 3 s, steers the head right.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(5f, 0f, 9f)).build())
            compose.mainClock.advanceTimeBy(100)
        }
        compose.mainClock.advanceTimeBy(3000)
        val path = compose.savedGhost()
        assertTrue(path.any { it.first > 0.6f })
        compose.back()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("START").assertExists()
        // Back after the run's end returns home and removes the tilt listener.
        assertFalse(shadowOf(sensorManager).hasListener(compose.activity.tilt))
    }

    @Test
    fun backPausesATapResumesAndBackAfterTheRunGoesHome() {
        compose.start()
        compose.mainClock.advanceTimeBy(1000)
        compose.back()
        // Back pauses play one second in, and the 5 s that follow are not counted.
        compose.mainClock.advanceTimeBy(5000)
        // A tap at the centre resumes the run, which then ends at 0:03.
        compose.tap(360f)
        compose.mainClock.advanceTimeBy(4000)
        compose.waitFor(hasText("PATH ENDED"))
        compose.onNodeWithText("0:03").assertExists()
        compose.back()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("START").assertExists()
    }
}
