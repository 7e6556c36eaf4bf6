/*
 * Checks the home screen through MainActivity, with the store emptied and a gravity sensor added
 * before launch. Choices are made by clicking labels and then confirmed by selection, by the tilt
 * sensor's registration or by the sound player's state. Recreating the activity shows whether a
 * choice was saved and read back. The last two tests feed gravity readings for calibration and
 * move between home and play with back presses.
 */
package com.solrilio.app

import android.hardware.SensorManager
import android.view.WindowInsetsController
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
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
import kotlinx.coroutines.runBlocking

/** The home screen's jobs, run from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {
    @get:Rule(order = 0)
    val app = FreshApp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Rebuilds the activity, so whatever the home screen then shows must come back from the store.
     */
    private fun relaunch() = compose.activityRule.scenario.recreate()

    @Test
    fun showsTheSavedBestTimeAndScore() {
        compose.onNodeWithText("BEST 0:00  ·  0").assertExists()
        // Saving directly to the store updates the screen: 65.4 s shows as 1:05.
        runBlocking { compose.activity.scores.saveRun(65.4f, 420, emptyList()) }
        compose.onNodeWithText("BEST 1:05  ·  420").assertExists()
    }

    @Test
    fun choosingAModeMarksItAndStartPlaysIt() {
        compose.click("DRIFT")
        compose.onNodeWithText("DRIFT").assertIsSelected()
        compose.onNodeWithText("PATH").assertIsNotSelected()
        // TAP is saved, DRIFT forces tilt: play registers the sensor.
        compose.start()
        compose.onNodeWithText("START").assertDoesNotExist()
        // Play registered the tilt object with the sensor manager because DRIFT was chosen.
        assertTrue(shadowOf(sensorManager).hasListener(compose.activity.tilt))
    }

    @Test
    fun choosingTheControlSavesIt() {
        compose.click("TILT")
        // Registration of the tilt sensor shows that the TILT choice has taken effect, so it is
        // safe to recreate.
        compose.waitUntil { compose.activity.tilt.registered }
        relaunch()
        compose.onNodeWithText("TILT").assertIsSelected()
        compose.onNodeWithText("TAP").assertIsNotSelected()
    }

    @Test
    fun choosingASensitivitySavesIt() {
        compose.click("HIGH")
        // The mark follows the save, so the test waits for it before relaunching.
        compose.waitForSelected("HIGH")
        relaunch()
        compose.onNodeWithText("HIGH").assertIsSelected()
        compose.onNodeWithText("MID").assertIsNotSelected()
    }

    @Test
    fun theSoundToggleSavesAndMutes() {
        compose.click("SOUND ON")
        compose.waitFor(hasText("SOUND OFF"))
        // The toggle mutes the sound player straight away, and muting is still in effect after
        // relaunch.
        assertTrue(compose.activity.soundPlayer.muted)
        relaunch()
        compose.onNodeWithText("SOUND OFF").assertExists()
        assertTrue(compose.activity.soundPlayer.muted)
    }

    @Test
    fun calibrateMakesTheReadingNeutralAndSavesIt() {
        compose.click("TILT")
        compose.waitUntil { compose.activity.tilt.registered }
        val gravity = sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_GRAVITY)
        // Forty identical readings of (3, -2, 9) give the filtered value time to settle near them.
        repeat(40) { shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(3f, -2f, 9f)).build()) }
        val tilt = compose.activity.tilt
        compose.click("CALIBRATE")
        // Calibration takes the filtered reading as it stands, so X matches exactly and Y matches
        // -2 within 0.01.
        assertEquals(tilt.filteredX, tilt.calibrationX, 0f)
        assertEquals(-2f, tilt.calibrationY, 0.01f)
        compose.waitForIdle()
        relaunch()
        // After relaunch the saved calibration is loaded asynchronously, so the test waits up to
        // 30 s of real time for it.
        compose.waitUntil(30_000) { compose.activity.tilt.calibrationX != 0f }
        assertEquals(3f, compose.activity.tilt.calibrationX, 0.01f)
        assertEquals(-2f, compose.activity.tilt.calibrationY, 0.01f)
    }

    @Test
    fun startOpensPlayWithHiddenBarsAndBackReturnsHome() {
        compose.click("TILT")
        compose.waitUntil { compose.activity.tilt.registered }
        compose.start()
        val bars = compose.activity.window.insetsController!!
        // Play lets the hidden system bars come back briefly with a swipe.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.systemBarsBehavior)
        compose.back()
        compose.mainClock.advanceTimeBy(100)
        // The first back pauses play; the second, from the pause, returns home.
        compose.back()
        compose.mainClock.autoAdvance = true
        compose.onNodeWithText("START").assertExists()
        compose.click("TAP")
        compose.waitUntil { !compose.activity.tilt.registered }
        // Switching to TAP on the home screen removes the tilt listener.
        assertFalse(shadowOf(sensorManager).hasListener(compose.activity.tilt))
    }
}
