package arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy

/** A vertical arrangement under the name ResultScreen uses; it delegates to [arrangement]. */
data class VerticalArrangement(val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement

/** A column's measure policy under the name ResultScreen uses; it delegates to [policy]. */
data class ColumnPolicy(val policy: MeasurePolicy) : MeasurePolicy by policy
