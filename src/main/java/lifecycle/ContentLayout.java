package lifecycle;

import android.view.ViewGroup;

/** The layout params androidx.activity's setContent gives its ComposeView: wrap content both ways. */
public final class ContentLayout {
    private ContentLayout() {}

    public static final ViewGroup.LayoutParams DEFAULT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
