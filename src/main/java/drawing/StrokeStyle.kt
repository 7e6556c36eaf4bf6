package drawing

/** A Stroke built from the arguments and default mask of the library's Stroke constructor. */
open class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    @JvmField val stroke = DrawTarget.stroke(width, miter, cap, join, mask)
}
