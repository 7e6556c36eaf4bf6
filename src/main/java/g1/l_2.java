package g1;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection helpers under the names the code calls. */
public final class l_2 {
    private l_2() {}

    public static <T> List<T> d0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** joinToString: mask bits 2 and 4 leave out the prefix and postfix, 32 the transform. */
    public static String X(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
