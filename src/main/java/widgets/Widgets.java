package widgets;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.device.GameMode;
import app.settings.PathSave;

import fn.Func0;
import fn.Func1;

import typography.TextLayout;

/** The screens' shared pieces under the names the Java screens call. */
public final class Widgets {
    private Widgets() {}

    /** A Spacer; it does not restart, so it needs no changed flags. */
    public static void Gap(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void drawText(DrawScope scope, TextLayout layout, long topLeft) {
        layout.draw(scope, topLeft);
    }

    public static void HomeScreen(PathSave settings, GameMode mode, boolean tiltAvailable, Func1 onMode, Func1 onControl, Func1 onSensitivity, Func0 onStart, Func0 onSound, Func0 onCalibrate, Composer composer, int changed) {
        HomeKt.HomeScreen(settings, mode, tiltAvailable, onMode, onControl, onSensitivity, onStart, onSound, onCalibrate, composer, changed);
    }
}
