package t1;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and lateinit checks under the names the code calls. */
public final class h_2 {
    private h_2() {}

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
