package theme;

import androidx.compose.ui.graphics.ColorKt;

/** The screens' colours, readable on the dark background. */
public final class Palette {
    private Palette() {}

    public static final long ACCENT = ColorKt.Color(0xFF2BB8B0L);
    public static final long PANEL = ColorKt.Color(0xF0161A24L);
    public static final long MUTED = ColorKt.Color(0xFF9AA3B5L);
    public static final long TEXT = ColorKt.Color(0xFFF2F4F8L);
}
