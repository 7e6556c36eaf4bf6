package p0;

import androidx.compose.ui.text.TextMeasurer;

import typography.TextKt;

/** A TextMeasurer under the name GameRenderer measures with. */
public class D_2 {
    public final TextMeasurer measurer;

    public D_2(TextMeasurer measurer) {
        this.measurer = measurer;
    }

    public static B_2 a(D_2 tm, String text, F_2 style) {
        return new B_2(TextKt.measure(tm.measurer, text, style));
    }
}
