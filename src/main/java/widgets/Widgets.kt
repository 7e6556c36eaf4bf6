/*
 * Draws the home screen as a centred column of Choice buttons built from the current PathSave, the
 * selected mode and whether a tilt sensor exists. Each button hands its click to a callback passed
 * in, wrapped in ControlAction or FloatCallbackThunk with the value the button stands for. The
 * only state kept here is the remembered best-time text.
 */
@file:JvmName("Widgets")

package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.control.ControlAction
import app.control2.FloatCallbackThunk
import app.device.ControlType
import app.device.Game
import app.device.GameMode
import app.device.GameRenderer
import app.settings.PathSave
import drawing.colorOf
import theme.Palette

/** The three tilt sensitivity steps; FrameUpdater reads below 0.5 as low and above 1.5 as high. */
private val SENSITIVITIES = listOf("LOW" to 0.4f, "MID" to 1f, "HIGH" to 1.6f)

/**
 * The home screen: the best time and score, the mode, control and sensitivity choices, the sound
 * toggle, CALIBRATE and START.
 */
@Composable
fun HomeScreen(
    settings: PathSave, mode: GameMode, tiltAvailable: Boolean, onMode: (Any?) -> Any?, onControl: (Any?) -> Any?,
    onSensitivity: (Any?) -> Any?, onStart: () -> Any?, onSound: () -> Any?, onCalibrate: () -> Any?
) {
    // Formats the stored best time by setting it as a throwaway Game's elapsed; it is recomputed
    // only when bestTime changes.
    val best = remember(settings.bestTime) { Game().apply { elapsed = settings.bestTime }.formatTime() }
    Column(
        Modifier.fillMaxSize().background(colorOf(GameRenderer.BACKGROUND_COLOR)).padding(24.dp),
        Arrangement.spacedBy(14.dp, Alignment.CenterVertically), Alignment.CenterHorizontally
    ) {
        Text("BEST $best  ·  ${settings.bestScore}", color = colorOf(Palette.MUTED), fontSize = 16.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One button per GameMode constant, in declaration order; ControlAction code 2 pairs
            // onMode with that constant.
            for (choice in GameMode.values()) Choice(choice.name, choice == mode, ControlAction(2, onMode, choice))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // TAP is always enabled, while TILT is disabled without a sensor; code 3 pairs
            // onControl with the constant.
            for (choice in ControlType.values()) Choice(choice.name, choice == settings.control,
                ControlAction(3, onControl, choice), choice == ControlType.TAP || tiltAvailable)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chosen by exact float equality, so a stored sensitivity other than 0.4, 1 or 1.6
            // highlights no step.
            for ((label, value) in SENSITIVITIES) Choice(label, value == settings.sensitivity, FloatCallbackThunk(onSensitivity, value))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Highlighted while sound is on; both the label and the highlight come from muted.
            Choice(if (settings.muted) "SOUND OFF" else "SOUND ON", !settings.muted, onSound)
            // Never shown chosen, and disabled when there is no tilt sensor.
            Choice("CALIBRATE", false, onCalibrate, tiltAvailable)
        }
        Choice("START", true, onStart)
    }
}

/** A button: accent when chosen, a panel otherwise, muted and inert when not enabled. */
@Composable
private fun Choice(label: String, chosen: Boolean, onClick: () -> Any?, enabled: Boolean = true) {
    // clip comes before background so the fill follows the rounded corners. selectable comes
    // before padding, so the padded area is clickable too.
    Box(
        Modifier.clip(RoundedCornerShape(10.dp)).background(colorOf(if (chosen) Palette.ACCENT else Palette.PANEL))
            .selectable(chosen, enabled = enabled) { onClick() }.padding(horizontal = 14.dp, vertical = 10.dp)
    ) {
        // Disabled wins over chosen: a disabled chosen button gets muted text, though its
        // background stays the accent.
        val color = if (!enabled) Palette.MUTED else if (chosen) GameRenderer.BACKGROUND_COLOR else Palette.TEXT
        Text(label, color = colorOf(color), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}
