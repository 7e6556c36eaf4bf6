/*
 * Remembers the game, the selected mode, the ghost run and a started flag, and keeps the saved
 * settings from activity.scores in a produceState. Each new PathSave is copied into the sound
 * player's mute and the tilt calibration. The started flag picks the screen: GameScreenLambda with
 * the mode, control and sensor callbacks while false, HudLambda for play while true. ModeApplier,
 * which sets the flag, and FlagReset both get the flag.
 */
package control

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.control.ControlAction
import app.control.FlagReset
import app.control.LifecycleInitializer
import app.control.ModeApplier
import app.control.ModeSetter
import app.control.ScopeLauncher
import app.control.SensorEffect
import app.control.SensorToggler
import app.control.SystemBarsUpdater
import app.control2.GameScreenLambda
import app.control2.HudLambda
import app.device.Game
import app.device.GameMode
import app.scores.sync.LifecycleFlowCollector
import app.settings.PathSave
import com.solrilio.app.MainActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The app's screens: home until START, then play. The saved settings are collected while the
 * activity is started; the sound and the tilt calibration follow them.
 */
@Composable
fun Root(activity: MainActivity) {
    // These remembers have no keys, so each object lives across recompositions; the ghost is
    // loaded once, on first composition.
    val game = remember { Game() }
    val mode = remember { mutableStateOf(GameMode.PATH) }
    val ghost = remember { mutableStateOf(activity.scores.loadGhost()) }
    val started = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on activity.scores and lifecycle, so a change of either restarts the collection. The
    // seed is what settingsOf gives for empty preferences, so the screens have a PathSave before
    // the flow emits.
    val collected = produceState<Any?>(activity.scores.settingsOf(emptyPreferences()), activity.scores, lifecycle) {
        LifecycleFlowCollector(this, lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext, activity.scores.settings)
    }
    // produceState hands back the MutableState it remembers.
    val settings = collected as MutableState<Any?>
    // The cast expects every value set into the state to be a PathSave; anything else throws here.
    val current = settings.value as PathSave
    // Keyed on the whole PathSave, so these three assignments rerun whenever current is unequal to
    // the last value, not only when muted or calibration change.
    LaunchedEffect(current) {
        activity.soundPlayer.muted = current.muted
        activity.tilt.calibrationX = current.calX
        activity.tilt.calibrationY = current.calY
    }
    LaunchedEffect(started.value, block = SystemBarsUpdater(activity, started, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on started and the control, so sensor handling relaunches when play starts or ends and
    // when the control changes. It gets the settings state, not this snapshot.
    LaunchedEffect(started.value, current.control, block = SensorToggler(activity, started, settings, null) as suspend CoroutineScope.() -> Unit)
    // Enabled only while started; a back press then runs ControlAction code 0 with the game and
    // the flag.
    BackHandler(started.value) { ControlAction(0, game, started).invoke() }
    if (!started.value) {
        GameScreenLambda(
            current, mode.value, activity.tilt.sensor != null, ModeSetter(mode), SensorEffect(0, scope, activity),
            SensorEffect(1, scope, activity), ModeApplier(game, mode, settings, ghost, started),
            ScopeLauncher(scope, activity, settings), ControlAction(1, activity, scope), 0
        ).invoke(currentComposer, 0)
    } else {
        HudLambda(
            game, activity.soundPlayer, activity.tilt, current.sensitivity, current.bestTime,
            LifecycleInitializer(activity, game, ghost), FlagReset(started), 0
        ).invoke(currentComposer, 0)
    }
}
