/*
 * Builds the play screen around one Game: a remembered WorldDrawer paints it on a full-size
 * canvas, a LaunchedEffect runs ResumeLoop, and pointer input runs ScoreLoop. gameOverFlag and
 * frameCounter are int states shared between these. ResumeLoop gets both, ScoreLoop the flag and
 * the drawer the counter. A non-zero flag adds ResultScreen's overlay over the canvas. Every
 * canvas size change copies the size into the game and resets it.
 */
@file:JvmName("PlayScreen")

package play

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.control.ControlAction
import app.control.SensorEffect
import app.control2.ResultScreen
import app.control2.ResumeLoop
import app.control2.ScoreLoop
import app.control2.WorldDrawer
import app.device.Effects
import app.device.Game
import app.device.TiltSensor

/**
 * The play screen: the game drawn on a canvas it is sized to, its frame loop while resumed, taps,
 * the tilt sensor under tilt control, and the result overlay once the run is over.
 */
@Composable
fun Content(world: Game, sound: Effects, tilt: TiltSensor, sensitivity: Float, bestTime: Float, onGameOver: (Float, Int) -> Unit, onHome: () -> Unit) {
    val gameOverFlag = remember { mutableIntStateOf(0) }
    val frameCounter = remember { mutableIntStateOf(0) }
    val textMeasurer = rememberTextMeasurer()
    // Rebuilt only when the game or the text measurer changes; it keeps the same frameCounter
    // state object throughout.
    val drawer = remember(world, textMeasurer) { WorldDrawer(world, textMeasurer, frameCounter) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on world and sensitivity: a new sensitivity cancels the running loop and starts
    // another with the new value.
    LaunchedEffect(world, sensitivity) {
        ResumeLoop(lifecycle, world, tilt, sensitivity, sound, onGameOver, gameOverFlag, frameCounter).run()
    }
    // Keyed on world.control, so switching control disposes the previous sensor effect and sets up
    // a new one.
    DisposableEffect(world.control) { SensorEffect(2, world, tilt).invoke(this) as DisposableEffectResult }
    Box(Modifier.fillMaxSize()) {
        Canvas(
            Modifier.fillMaxSize()
                .onSizeChanged {
                    world.width = it.width.toFloat()
                    world.height = it.height.toFloat()
                    // reset runs after width and height are stored, so it sees the new size.
                    // onSizeChanged also fires on the first layout.
                    world.reset()
                }
                .pointerInput(world) { ScoreLoop(world, size.width.toFloat(), gameOverFlag).run(this) }
        ) { drawer(this) }
        // Reading intValue here makes the overlay appear or vanish as the flag changes.
        // ControlAction code 4 gets the game and the flag.
        if (gameOverFlag.intValue != 0) {
            ResultScreen.ResultContent(world, bestTime, ControlAction(4, world, gameOverFlag), onHome, currentComposer, 0)
        }
    }
}
