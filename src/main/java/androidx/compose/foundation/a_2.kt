package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Foundation's background and clickable modifiers under the names ResultScreen calls. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long) = modifier.background(Color(color.toULong()))

    /** clickable: mask bit 1 takes the default enabled (true). */
    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClick: () -> Any?, mask: Int) =
        modifier.clickable(enabled = mask and 1 != 0 || enabled) { onClick() }
}
