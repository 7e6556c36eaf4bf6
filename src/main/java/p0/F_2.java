package p0;

import androidx.compose.ui.text.font.FontWeight;

import typography.TextStyling;

/** A TextStyle under the name GameRenderer builds. */
public final class F_2 extends TextStyling {
    public F_2(long color, long fontSize, FontWeight fontWeight, int mask) {
        super(color, fontSize, fontWeight, mask);
    }
}
