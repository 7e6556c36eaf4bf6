package R;

import androidx.compose.ui.graphics.Brush;

import drawing.DrawTarget;

import java.util.ArrayList;
import java.util.List;

/** A radial gradient brush from boxed colours, a packed centre, a radius and a tile mode. */
public final class C_2 {
    public final Brush brush;

    public C_2(List<q_2> colors, long center, float radius, int tileMode) {
        List<Long> values = new ArrayList<>();
        for (q_2 color : colors) values.add(color.value);
        this.brush = DrawTarget.radialGradient(values, center, radius, tileMode);
    }
}
