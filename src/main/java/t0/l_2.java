package t0;

import androidx.compose.ui.text.font.FontWeight;

import typography.Weights;

/** Font weights under the names GameRenderer reads. */
public final class l_2 {
    private l_2() {}

    public static final FontWeight h = Weights.PLAIN;
    public static final FontWeight i = Weights.LABEL;
    public static final FontWeight j = Weights.STRONG;
}
