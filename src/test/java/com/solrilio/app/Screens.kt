package com.solrilio.app

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.settings.pathStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.io.File

typealias Screen = AndroidComposeTestRule<*, MainActivity>

/** Draws the activity's window into target/[name], as a PNG. */
fun screenshot(activity: Activity, name: String): Bitmap {
    shadowOf(Looper.getMainLooper()).idle()
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return bitmap
}

val sensorManager get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(SensorManager::class.java)!!

/**
 * Before MainActivity starts: an empty DataStore (its one instance outlives a test) and, with
 * [gravity], a gravity sensor.
 */
class FreshApp(private val gravity: Boolean = true) : ExternalResource() {
    override fun before() {
        runBlocking { ApplicationProvider.getApplicationContext<Context>().pathStore.edit { it.clear() } }
        if (gravity) shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY))
    }
}

fun Screen.click(text: String) = onNodeWithText(text).performClick()

/** Waits, in real time, for a node that [matcher] accepts, as after a save that the screen follows. */
fun Screen.waitFor(matcher: SemanticsMatcher) = waitUntil(30_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

fun Screen.waitForSelected(text: String) = waitFor(hasText(text) and isSelected())

/** Starts play with the frame clock under the test's control. */
fun Screen.start() {
    mainClock.autoAdvance = false
    click("START")
    mainClock.advanceTimeBy(100)
}

fun Screen.tap(x: Float, y: Float = 640f) = onRoot().performTouchInput { click(Offset(x, y)) }

fun Screen.back() = runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

/** Runs the main looper until the run's save (on the lifecycle's scope) reaches ghost.csv, and returns its points. */
fun Screen.savedGhost(): List<Pair<Float, Float>> {
    val file = File(activity.filesDir, "ghost.csv")
    waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); file.exists() }
    return file.readLines().map { line -> line.split(',').let { it[0].toFloat() to it[1].toFloat() } }
}
