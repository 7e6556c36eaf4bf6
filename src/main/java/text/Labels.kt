@file:JvmName("Labels")

package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import drawing.colorOf
import typography.textUnitOf

/** Material 3 Text under the name ResultScreen calls, with colours and units packed as Java holds them. */
@Composable
fun Label(
    text: String, modifier: Modifier? = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L,
    fontStyle: Any? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = null
) = Text(
    text, modifier ?: Modifier, colorOf(color), textUnitOf(fontSize), fontStyle as FontStyle?, fontWeight, fontFamily,
    textUnitOf(letterSpacing), textDecoration, textAlign as TextAlign?, textUnitOf(lineHeight),
    when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
    softWrap, maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current
)
