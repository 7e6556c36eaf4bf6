package sizes;

import androidx.compose.ui.geometry.SizeKt;

/** Compose's Size(width, height) under the name WorldDrawer calls. */
public final class SizeOps {
    private SizeOps() {}

    public static long size(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
