package T

import R.C_2
import R.h_2
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import drawing.DrawTarget

/** A DrawScope under the name GameRenderer draws on: it delegates to [scope] and adds the calls GameRenderer makes. */
class d_2(scope: DrawScope) : DrawScope by scope {
    /** drawCircle with a brush. */
    fun M(brush: C_2, radius: Float, center: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) =
        DrawTarget.drawCircleBrush(this, brush.brush, radius, center, alpha, style, colorFilter, blendMode)

    /** drawPath with a colour and a stroke. */
    fun H(path: h_2, color: Long, alpha: Float, style: g_2, colorFilter: ColorFilter?, blendMode: Int) =
        DrawTarget.drawPath(this, path.path, color, alpha, style.stroke, colorFilter, blendMode)

    companion object {
        /** drawLine with default stroke width, cap and alpha. */
        @JvmStatic
        fun z(scope: DrawScope, color: Long, start: Long, end: Long) = DrawTarget.drawLineDefault(scope, color, start, end)

        /** drawCircle with the defaults that mask selects. */
        @JvmStatic
        fun u(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) = DrawTarget.drawCircleDefault(scope, color, radius, center, mask)
    }
}

/** A Stroke from the arguments and default mask of the library's Stroke constructor. */
class g_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : drawing.StrokeStyle(width, miter, cap, join, mask)
