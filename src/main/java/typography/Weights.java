package typography;

import androidx.compose.ui.text.font.FontWeight;

/** Font weights under the names the screens read. */
public final class Weights {
    private Weights() {}

    public static final FontWeight STRONG = FontWeight.Companion.getBold();
    public static final FontWeight LABEL = FontWeight.Companion.getSemiBold();
    public static final FontWeight PLAIN = FontWeight.Companion.getMedium();
}
