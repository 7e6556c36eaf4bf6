package arrange;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

import layout.LayoutPolicy;

/** Box's measure policy under the name ResultScreen calls. */
public final class BoxPolicies {
    private BoxPolicies() {}

    public static LayoutPolicy forBox(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
