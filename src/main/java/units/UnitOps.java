package units;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;

/** Offset, sp and clip under the names the screens call. */
public final class UnitOps {
    private UnitOps() {}

    public static long offset(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
