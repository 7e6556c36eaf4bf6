/*
 * Checks smaller public pieces directly: KeyCode values against Compose keys, HandlerRunner,
 * ActionCallback's release of each kind of resource, and the order of steps when the activity is
 * destroyed. The activity is built at construction with the store emptied and a gravity sensor
 * added. The tilt object is registered by hand instead of through play.
 */
package com.solrilio.app

import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import app.keycode.KeyCode
import app.lifecycle.ActionCallback
import b0.HandlerOwner
import b0.HandlerRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first commit's other public pieces. */
@RunWith(RobolectricTestRunner::class)
class PartsTest {
    @get:Rule
    val app = FreshApp()

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun close() {
        // A test may already have destroyed the activity or made destroy throw, so teardown
        // ignores failures and then runs any queued main-looper work.
        runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun registerTilt() = activity.tilt.apply {
        // Registers the tilt listener and sets its flag by hand, as play would.
        sensorManager.registerListener(this, sensor, 1)
        registered = true
    }

    @Test
    fun keyCodesAreComposeKeys() {
        val keys = listOf(KeyCode.BACK to Key.Back, KeyCode.DPAD_UP to Key.DirectionUp, KeyCode.DPAD_DOWN to Key.DirectionDown,
            KeyCode.DPAD_LEFT to Key.DirectionLeft, KeyCode.DPAD_RIGHT to Key.DirectionRight, KeyCode.DPAD_CENTER to Key.DirectionCenter,
            KeyCode.TAB to Key.Tab, KeyCode.ENTER to Key.Enter, KeyCode.ESCAPE to Key.Escape, KeyCode.PAGE_UP to Key.PageUp,
            KeyCode.PAGE_DOWN to Key.PageDown, KeyCode.NUMPAD_ENTER to Key.NumPadEnter)
        // Each KeyCode constant equals the keyCode of the matching Compose Key.
        for ((code, key) in keys) assertEquals(key.keyCode, code)
        assertEquals(KeyCode(KeyCode.TAB), KeyCode(KeyCode.TAB))
        assertEquals(KeyCode(KeyCode.TAB).hashCode(), KeyCode(KeyCode.TAB).hashCode())
        assertNotEquals(KeyCode(KeyCode.TAB), KeyCode(KeyCode.ENTER))
        // KeyCode compares and hashes by its number and prints as "Key code: " followed by that
        // number.
        assertEquals("Key code: 5", KeyCode(5).toString())
    }

    @Test
    fun aRunnerRunsItsOwnersHandlerWithTheOwner() = runBlocking {
        var handed: HandlerOwner? = null
        // The owner's handler records whatever it is given.
        val owner = HandlerOwner { handed = it }
        HandlerRunner(owner).run()
        // The runner calls the owner's handler with the owner itself.
        assertSame(owner, handed)
    }

    @Test
    fun actionCallbacksReleaseByKind() {
        val tilt = registerTilt()
        // Kind 1 unregisters the tilt listener and clears its registered flag.
        ActionCallback(tilt, 1).dispose()
        assertFalse(tilt.registered || shadowOf(tilt.sensorManager).hasListener(tilt))
        var backs = 0
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { backs++ }
        }
        activity.onBackPressedDispatcher.addCallback(callback)
        // Kind 0 removes the back callback, so a later back press never reaches it.
        ActionCallback(callback, 0).dispose()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, backs)
        var disposed = false
        // Builds the registry through its single constructor by reflection; the second argument
        // records its dispose.
        val registry = DisposableSaveableStateRegistry::class.java.constructors.single()
            .newInstance(SaveableStateRegistry(null) { true }, { disposed = true }) as DisposableSaveableStateRegistry
        // Kind 2 disposes the registry.
        ActionCallback(registry, 2).dispose()
        assertTrue(disposed)
    }

    @Test
    fun destroyStopsTheTiltSensorBeforeTheSoundPool() {
        val tilt = registerTilt()
        activity.soundPlayer = null
        // With soundPlayer null, destroy throws at the uninitialized sfx property.
        val failure = runCatching { controller.pause().stop().destroy() }.exceptionOrNull()
        assertEquals("lateinit property sfx has not been initialized", failure?.message)
        // The tilt sensor was already released before that throw, so destroy stops tilt before it
        // reaches the sound pool.
        assertFalse(tilt.registered || shadowOf(tilt.sensorManager).hasListener(tilt))
    }
}
