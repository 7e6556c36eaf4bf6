package M0;

import android.view.Window;

/** The window's insets controller; androidx.core picks the implementation for the API level itself. */
public final class P_2 extends a.a_2 {
    public P_2(Window window, B.a_2 keyboard) {
        super(window, keyboard);
    }
}
