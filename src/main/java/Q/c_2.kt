package Q

import androidx.compose.ui.geometry.Offset

/** Offset.x under the name TiltLoop calls. */
object c_2 {
    @JvmStatic
    fun b(offset: Offset) = offset.x
}
