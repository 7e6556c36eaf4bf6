package g1;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers under the names the code calls. */
public final class m_2 {
    private m_2() {}

    public static int N(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    @SafeVarargs
    public static <T> List<T> O(T... items) {
        return CollectionsKt.listOf(items);
    }
}
