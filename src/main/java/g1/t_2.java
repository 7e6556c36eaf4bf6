package g1;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under the name the code reads. */
public final class t_2 {
    private t_2() {}

    public static final List d = CollectionsKt.emptyList();
}
