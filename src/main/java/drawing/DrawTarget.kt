/*
 * Lets Java drawing code pass Compose value classes as raw Long bit patterns and reach DrawScope
 * calls by plain names. The top-level helpers unpack a Long into an Offset, Size or Color. Each
 * DrawTarget method converts its arguments with them before one DrawScope call, and stroke,
 * radialGradient and blendModeOf map small int codes to Compose types.
 */
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.drawText
import typography.TextLayout

/** Packed Offset, Size and Color values (as Java holds them) back to their Compose types. */
fun offsetOf(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
/**
 * Same layout as offsetOf: width float bits in the upper 32 bits, height in the lower. For
 * example, 0x3F800000_40000000 gives Size(1, 2).
 */
fun sizeOf(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
/**
 * The Long is reinterpreted bit for bit as Color's ULong, so a value from Color.value.toLong()
 * round-trips unchanged.
 */
fun colorOf(packed: Long) = Color(packed.toULong())

/**
 * DrawScope calls with default arguments, for Java callers that cannot reach their mangled names.
 * A set bit in mask takes the default of that argument, as the compiled Kotlin defaults do.
 */
object DrawTarget {
    @JvmStatic
    fun drawRectDefault(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) {
        // Bit 2 replaces topLeft with Offset.Zero. Bit 4 sizes the rect from the origin to the
        // scope's far corner: origin (10, 20) in a 100x50 scope gives Size(90, 30).
        val origin = if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft)
        val extent = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else sizeOf(size)
        // Mask bit 16 and a null style both fall back to Fill.
        scope.drawRect(colorOf(color), origin, extent, style = if (mask and 16 != 0 || style == null) Fill else style)
    }

    // Bit 2 takes half the smaller side as radius and bit 4 takes the scope's centre. With both
    // set, a 200x100 scope gets radius 50 at (100, 50).
    @JvmStatic
    fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) =
        scope.drawCircle(colorOf(color), if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
            if (mask and 4 != 0) scope.center else offsetOf(center))

    // Has no mask: both ends are always unpacked, and stroke width and the other parameters keep
    // DrawScope's defaults.
    @JvmStatic
    fun drawLineDefault(scope: DrawScope, color: Long, start: Long, end: Long) =
        scope.drawLine(colorOf(color), offsetOf(start), offsetOf(end))

    // blendMode is a raw int, and any value other than 3 makes blendModeOf throw before anything
    // is drawn.
    @JvmStatic
    fun drawCircleBrush(scope: DrawScope, brush: Brush, radius: Float, center: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) =
        scope.drawCircle(brush, radius, offsetOf(center), alpha, style, colorFilter, blendModeOf(blendMode))

    // Same blend rule as drawCircleBrush: only code 3 reaches drawPath.
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int) =
        scope.drawPath(path, colorOf(color), alpha, style, colorFilter, blendModeOf(blendMode))

    /** Draws the measured text with its top left corner at the packed offset. */
    @JvmStatic
    fun drawText(scope: DrawScope, layout: TextLayout, topLeft: Long) = scope.drawText(layout.result, topLeft = offsetOf(topLeft))

    // Each set mask bit (1 width, 2 miter, 4 cap, 8 join) takes Stroke's default. Unmasked cap
    // codes map 1 to Round and 2 to Square; unmasked join codes map 1 to Round and 2 to Bevel. Any
    // other code draws as Butt or Miter.
    @JvmStatic
    fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int) = Stroke(
        width = if (mask and 1 != 0) Stroke.HairlineWidth else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter })

    // Tile codes map 1 to Repeated, 2 to Mirror and 3 to Decal, and any other code to Clamp. The
    // colours are unpacked in list order.
    @JvmStatic
    fun radialGradient(colors: List<Long>, center: Long, radius: Float, tileMode: Int): Brush =
        Brush.radialGradient(colors.map { colorOf(it) }, offsetOf(center), radius,
            when (tileMode) { 1 -> TileMode.Repeated; 2 -> TileMode.Mirror; 3 -> TileMode.Decal; else -> TileMode.Clamp })

    /** Only SrcOver (3), the default, is drawn here. */
    private fun blendModeOf(mode: Int) = if (mode == 3) androidx.compose.ui.graphics.BlendMode.SrcOver else error("blend mode $mode")
}
