/*
 * Launches MainActivity under Robolectric with native graphics on a 360x640 dp xhdpi screen,
 * checks that it is resumed and shows each home screen label, then saves a screenshot.
 */
package com.solrilio.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start command runs this test: MainActivity starts on the home screen, saved to target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the activity is launched.
     */
    @get:Rule(order = 0)
    val app = FreshApp(gravity = false)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheHomeScreen() {
        assertEquals(Lifecycle.State.RESUMED, compose.activity.lifecycle.currentState)
        // Each label must match exactly one node, or the assertion fails.
        for (text in listOf("BEST 0:00  ·  0", "PATH", "GRID", "TILT", "MID", "SOUND ON", "CALIBRATE", "START")) {
            compose.onNodeWithText(text).assertIsDisplayed()
        }
        // Runs only after every label check has passed.
        screenshot(compose.activity, "start.png")
    }
}
