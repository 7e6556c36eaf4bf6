package graphics

import androidx.compose.ui.graphics.Color

/** Color constants and copy for Java callers, as packed Color values. */
object ColorOps {
    @JvmField val SHADE = Color.Black.value.toLong()
    @JvmField val LIGHT_TEXT = Color.White.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
