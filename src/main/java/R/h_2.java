package R;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

/** A Compose path, with the android.graphics.Path it draws through as a. */
public final class h_2 {
    public final Path path = AndroidPath_androidKt.Path();
    public final android.graphics.Path a = AndroidPath_androidKt.asAndroidPath(path);
}
