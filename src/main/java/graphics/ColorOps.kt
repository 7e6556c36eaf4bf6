package graphics

import androidx.compose.ui.graphics.Color
import drawing.colorOf

/** Color constants and copy for Java callers, as packed Color values. */
object ColorOps {
    @JvmField val BLACK = Color.Black.value.toLong()
    @JvmField val WHITE = Color.White.value.toLong()
    @JvmField val TRANSPARENT = Color.Transparent.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float) = colorOf(color).copy(alpha = alpha).value.toLong()
}
