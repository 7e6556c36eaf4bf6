package x1;

/** Kotlin's default Random under the name the code reads. */
public final class d_2 {
    private d_2() {}

    public static final c_2 d = new c_2();
}
