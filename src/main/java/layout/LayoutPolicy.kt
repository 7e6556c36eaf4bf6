package layout

import androidx.compose.ui.layout.MeasurePolicy

/** A box's measure policy under the name ResultScreen uses; it delegates to [policy]. */
data class LayoutPolicy(val policy: MeasurePolicy) : MeasurePolicy by policy
