package arrange;

import androidx.compose.foundation.layout.Arrangement;

/** Compose arrangements under the names ResultScreen reads. */
public final class Arrangements {
    private Arrangements() {}

    public static final VerticalArrangement TOP = new VerticalArrangement(Arrangement.INSTANCE.getTop());
}
