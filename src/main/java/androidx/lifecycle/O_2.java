package androidx.lifecycle;

import android.view.View;

/** ViewTreeLifecycleOwner.get under the name MainActivity calls. */
public final class O_2 {
    private O_2() {}

    public static LifecycleOwner b(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
