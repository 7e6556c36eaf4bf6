/*
 * Checks MainActivity's scores store on a Robolectric activity whose DataStore FreshApp has
 * emptied, with no gravity sensor added. Settings are read through settingsOf and the settings
 * flow. They are written through the Saver helpers and saveRun, and the ghost path goes to
 * ghost.csv in filesDir. The last test applies each update object to an empty preferences map and
 * checks which keys it writes. The activity is torn down after each test.
 */
package app.settings

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import app.control.SettingsSaver
import app.control.SoundToggleSaver
import app.control.TiltCalibrationSaver
import app.control.TiltSensitivitySaver
import app.device.ControlType
import app.device.Point
import com.solrilio.app.FreshApp
import com.solrilio.app.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import kotlin.jvm.internal.Ref

/** The saved settings and records: defaults, the savers' round trip, saveRun's rules, the ghost file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    /**
     * Clears the DataStore, whose single instance outlives a test; gravity = false adds no gravity
     * sensor.
     */
    @get:Rule
    val app = FreshApp(gravity = false)

    /**
     * The activity is built and set up when the test instance is created, so each test gets its
     * own started activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val store get() = activity.scores
    /**
     * ghost.csv in the activity's files directory: saveRun writes the best path there and
     * loadGhost reads it.
     */
    private val ghost get() = File(activity.filesDir, "ghost.csv")
    @After
    fun close() {
        // Pauses, stops and destroys the activity so it does not outlive its test.
        controller.pause().stop().destroy()
    }

    private fun path(vararg xs: Float) = xs.map { Point(it, 0.5f) }

    @Test
    fun nothingSavedReadsAsTheDefaults() {
        // Defaults in PathSave order: best time 0, best score 0, sound flag false, TAP control,
        // sensitivity 1, calibration 0 and 0, tutorial not seen.
        assertEquals(PathSave(0f, 0, false, ControlType.TAP, 1f, 0f, 0f, false), store.settingsOf(emptyPreferences()))
        // The flow's first value is the same as parsing empty preferences.
        assertEquals(store.settingsOf(emptyPreferences()), runBlocking { store.settings.first() })
    }

    @Test
    fun theSaversRoundTripThroughTheSettings() = runBlocking {
        SettingsSaver(activity, ControlType.TILT)
        TiltSensitivitySaver(activity, 1.6f)
        // The sound saver is given the current settings and flips the sound flag, from false to
        // true.
        SoundToggleSaver(activity, mutableStateOf(store.settings.first()))
        activity.tilt.calibrationX = 2f
        activity.tilt.calibrationY = -1f
        // The calibration saver reads calibrationX and calibrationY from the activity's tilt
        // object, so they must be set before it runs.
        TiltCalibrationSaver(activity)
        assertEquals(PathSave(0f, 0, true, ControlType.TILT, 1.6f, 2f, -1f, false), store.settings.first())
    }

    @Test
    fun aTiedTimeReplacesTheGhostAndTheBestScoreIsTheLarger() = runBlocking {
        store.saveRun(5f, 10, path(0.1f))
        // A run that ties the best time (5 s) replaces the ghost, even with a lower score.
        store.saveRun(5f, 3, path(0.2f, 0.3f))
        assertEquals(listOf("0.2,0.5", "0.3,0.5"), ghost.readLines())
        // A shorter run (4 s) keeps both the ghost and the best time of 5, but its score of 30
        // becomes the best score.
        store.saveRun(4f, 30, path(0.9f))
        assertEquals(listOf("0.2,0.5", "0.3,0.5"), ghost.readLines())
        // Saving any run also marks the tutorial as seen, the last field.
        assertEquals(PathSave(5f, 30, false, ControlType.TAP, 1f, 0f, 0f, true), store.settings.first())
    }

    @Test
    fun anEmptyPathLeavesTheOldGhost() = runBlocking {
        store.saveRun(5f, 10, path(0.1f))
        // A longer time (9 s) becomes the best time, but its empty path leaves the old ghost file
        // in place.
        store.saveRun(9f, 10, emptyList())
        assertEquals(9f, store.settings.first().bestTime, 0f)
        assertEquals(listOf(Point(0.1f, 0.5f)), store.loadGhost())
    }

    @Test
    fun malformedGhostLinesAreSkipped() {
        // No file reads as an empty list.
        assertEquals(emptyList<Point>(), store.loadGhost())
        ghost.writeText("0.1,0.2\nbad\n0.3\nx,0.5\n0.4,0.6,9\n")
        // Only lines of exactly two numbers are kept. A bare word, a single value, a non-numeric x
        // and a third value are all skipped.
        assertEquals(listOf(Point(0.1f, 0.2f), Point(0.4f, 0.6f)), store.loadGhost())
    }

    @Test
    fun eachUpdateWritesOnlyItsOwnKeys() {
        // Runs an update against an empty mutable preferences map, with null as its second
        // argument, and returns the keys it wrote.
        fun keys(update: (Any, Any?) -> Any?): Set<Preferences.Key<*>> = mutablePreferencesOf().also { update(it, null) }.asMap().keys
        assertEquals(setOf(store.CONTROL), keys(ControlUpdate(store, ControlType.TILT, null)::invoke))
        assertEquals(setOf(store.SENSITIVITY), keys(SensitivityUpdate(store, 2f, null)::invoke))
        assertEquals(setOf(store.MUTED), keys(MutedUpdate(store, true, null)::invoke))
        assertEquals(setOf(store.CAL_X, store.CAL_Y), keys(CalibrationUpdate(store, 1f, 2f, null)::invoke))
        // Saving a run writes three keys: best time, best score and the tutorial flag.
        assertEquals(setOf(store.BEST_TIME, store.BEST_SCORE, store.TUTORIAL_SHOWN), keys(BestTimeUpdate(store, 1f, Ref.BooleanRef(), 5, null)::invoke))
    }
}
