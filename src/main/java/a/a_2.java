package a;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Offset and sp factories and the window's decor-fit switch, and, as an instance, a window's
 * insets controller with the immersive calls SystemBarsUpdater makes.
 */
public class a_2 {
    public final WindowInsetsControllerCompat controller;

    public a_2(Window window, B.a_2 keyboard) {
        this.controller = new WindowInsetsControllerCompat(window, keyboard.view);
    }

    public static long e(float x, float y) {
        return units.UnitOps.offset(x, y);
    }

    public static long C(int value) {
        return units.UnitOps.sp(value);
    }

    public static void R(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /** Hides the system bars. */
    public void E() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Lets a swipe show the hidden bars for a while. */
    public void S() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** Shows the system bars. */
    public void T() {
        controller.show(WindowInsetsCompat.Type.systemBars());
    }
}
