package ui

import androidx.compose.ui.Alignment

/** A box alignment under the name ResultScreen uses; it delegates to [alignment]. */
data class BoxAlignment(val alignment: Alignment) : Alignment by alignment

/** A horizontal alignment under the name ResultScreen uses; it delegates to [alignment]. */
data class HorizontalAlignment(val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

/** Compose alignments under the names ResultScreen reads. */
object Alignments {
    @JvmField val CENTER = BoxAlignment(Alignment.Center)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment(Alignment.CenterHorizontally)
}
