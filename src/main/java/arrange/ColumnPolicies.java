package arrange;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Column's measure policy, top-arranged, under the name ResultScreen calls. */
public final class ColumnPolicies {
    private ColumnPolicies() {}

    public static ColumnPolicy forColumn(Alignment.Horizontal alignment, Composer composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(Arrangements.TOP, alignment, composer, changed));
    }
}
