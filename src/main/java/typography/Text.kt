package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import drawing.colorOf

/** A packed TextUnit (as Java holds it) back to its Compose type. */
fun textUnitOf(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** A measured text; [size] packs its width in the upper 32 bits and its height in the lower. */
class TextLayout(@JvmField val result: TextLayoutResult) {
    @JvmField val size: Long = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xFFFFFFFFL)

    companion object {
        /** Measures [text] in the [styling]'s style. */
        @JvmStatic
        fun measure(measurer: TextMeasurer, text: String, styling: TextStyling) = TextLayout(measurer.measure(text, styling.style))
    }
}

/** A TextStyle from the arguments and default mask of its constructor: colour, size and weight. */
class TextStyling(color: Long, fontSize: Long, fontWeight: FontWeight?, mask: Int) {
    @JvmField val style = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else colorOf(color),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight)
}
