package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import drawing.colorOf

/** Modifiers whose Color or Dp arguments Java cannot pass; sizes are in dp. */
object ModifierOps {
    @JvmStatic
    fun background(modifier: Modifier, color: Long) = modifier.background(colorOf(color))

    /** clickable: mask bit 1 takes the default enabled (true). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Any?, mask: Int) =
        modifier.clickable(enabled = mask and 1 != 0 || enabled) { onClick() }

    @JvmStatic
    fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic
    fun padding(modifier: Modifier, padding: Float) = modifier.padding(padding.dp)
}
