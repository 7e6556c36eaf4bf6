package G1;

/** Five Compose key lookups in a row whose results are not kept. */
public final class a_2 {
    private a_2() {}

    public static void g(int first, int second, int third, int fourth, int fifth) {
        for (int code : new int[]{first, second, third, fourth, fifth}) Y0.a_2.b(code);
    }
}
