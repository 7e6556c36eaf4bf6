package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded-corner shapes with the radius in dp, under the name ResultScreen calls. */
object RoundedShapes {
    @JvmStatic
    fun corner(radius: Float) = RoundedCornerShape(radius.dp)
}
