package R;

/** Compose's Color(...) and Path() factories under the names GameRenderer calls. */
public final class D_2 {
    private D_2() {}

    public static long c(long argb) {
        return graphics.Colors.fromLong(argb);
    }

    public static long b(int argb) {
        return graphics.Colors.fromInt(argb);
    }

    public static h_2 f() {
        return new h_2();
    }
}
