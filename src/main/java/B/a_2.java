package B;

import android.view.View;

/** The view whose software keyboard and insets the window's controller drives. */
public final class a_2 {
    public final View view;

    public a_2(View view) {
        this.view = view;
    }
}
