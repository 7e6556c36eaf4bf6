package f1;

/** Kotlin's Unit value under the name the code reads. */
public final class l_2 {
    private l_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
