package graphics;

import androidx.compose.ui.graphics.ColorKt;

/** Compose's Color(...) factories under the names the code calls. */
public final class Colors {
    private Colors() {}

    public static long fromLong(long argb) {
        return ColorKt.Color(argb);
    }

    public static long fromInt(int argb) {
        return ColorKt.Color(argb);
    }
}
