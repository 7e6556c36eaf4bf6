package p0;

import androidx.compose.ui.text.TextLayoutResult;

import typography.TextLayout;

/** A measured text under the name GameRenderer uses; c is its packed size. */
public final class B_2 extends TextLayout {
    public final long c;

    public B_2(TextLayoutResult result) {
        super(result);
        this.c = size;
    }
}
