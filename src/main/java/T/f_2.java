package T;

import androidx.compose.ui.graphics.drawscope.Fill;

/** The Fill draw style under the name GameRenderer reads. */
public final class f_2 {
    private f_2() {}

    public static final Fill b = Fill.INSTANCE;
}
