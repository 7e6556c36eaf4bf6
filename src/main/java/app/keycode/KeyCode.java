package app.keycode;

/**
 * Wraps a raw key code. Two instances are equal exactly when their codes match, so a KeyCode can
 * serve as a map or set key.
 */
public final class KeyCode {
    public static final long BACK;
    public static final long DPAD_UP;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_CENTER;
    public static final long TAB;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long PAGE_UP;
    public static final long PAGE_DOWN;
    public static final long NUMPAD_ENTER;
    /**
     * Assigned last in the static block, after every constant has been set.
     */
    public static final int stability;
    public final long code;

    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * Compares raw codes directly, with no KeyCode objects created.
     */
    public static final boolean codesEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof KeyCode) && this.code == ((KeyCode) obj).code;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which looks only at code.
        return Long.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return "Key code: " + this.code;
    }

    static {
        // These calls run in this exact order when the class loads. Each named constant is the
        // value b returns for its number. Every other result here is discarded, so those calls are
        // kept only for their effect when called.
        Y0.a_2.b(0);
        Y0.a_2.b(1);
        Y0.a_2.b(2);
        Y0.a_2.b(3);
        BACK = Y0.a_2.b(4);
        G1.a_2.g(259, 260, 261, 262, 263);
        G1.a_2.g(280, 281, 282, 283, 5);
        Y0.a_2.b(6);
        DPAD_UP = Y0.a_2.b(19);
        DPAD_DOWN = Y0.a_2.b(20);
        DPAD_LEFT = Y0.a_2.b(21);
        DPAD_RIGHT = Y0.a_2.b(22);
        DPAD_CENTER = Y0.a_2.b(23);
        G1.a_2.g(268, 269, 270, 271, 24);
        G1.a_2.g(25, 26, 27, 28, 7);
        G1.a_2.g(8, 9, 10, 11, 12);
        G1.a_2.g(13, 14, 15, 16, 81);
        G1.a_2.g(69, 17, 70, 18, 29);
        G1.a_2.g(30, 31, 32, 33, 34);
        G1.a_2.g(35, 36, 37, 38, 39);
        G1.a_2.g(40, 41, 42, 43, 44);
        G1.a_2.g(45, 46, 47, 48, 49);
        G1.a_2.g(50, 51, 52, 53, 54);
        G1.a_2.g(55, 56, 57, 58, 59);
        Y0.a_2.b(60);
        TAB = Y0.a_2.b(61);
        Y0.a_2.b(62);
        Y0.a_2.b(63);
        Y0.a_2.b(64);
        Y0.a_2.b(65);
        ENTER = Y0.a_2.b(66);
        Y0.a_2.b(67);
        // b(112) runs before b(111), so the sequence is not in numeric order. Keep the existing
        // order when adding constants.
        Y0.a_2.b(112);
        ESCAPE = Y0.a_2.b(111);
        G1.a_2.g(113, 114, 115, 116, 117);
        G1.a_2.g(118, 119, 120, 121, 122);
        G1.a_2.g(123, 124, 277, 278, 279);
        G1.a_2.g(68, 71, 72, 76, 73);
        G1.a_2.g(74, 75, 77, 78, 79);
        Y0.a_2.b(80);
        Y0.a_2.b(82);
        Y0.a_2.b(83);
        Y0.a_2.b(84);
        PAGE_UP = Y0.a_2.b(92);
        PAGE_DOWN = Y0.a_2.b(93);
        G1.a_2.g(94, 95, 96, 97, 98);
        G1.a_2.g(99, 100, 101, 102, 103);
        G1.a_2.g(104, 105, 106, 107, 108);
        G1.a_2.g(109, 110, 188, 189, 190);
        G1.a_2.g(191, 192, 193, 194, 195);
        G1.a_2.g(196, 197, 198, 199, 200);
        G1.a_2.g(201, 202, 203, 125, 131);
        G1.a_2.g(132, 133, 134, 135, 136);
        G1.a_2.g(137, 138, 139, 140, 141);
        G1.a_2.g(142, 143, 144, 145, 146);
        G1.a_2.g(147, 148, 149, 150, 151);
        G1.a_2.g(152, 153, 154, 155, 156);
        Y0.a_2.b(157);
        Y0.a_2.b(158);
        Y0.a_2.b(159);
        NUMPAD_ENTER = Y0.a_2.b(160);
        G1.a_2.g(161, 162, 163, 126, 127);
        G1.a_2.g(85, 86, 130, 87, 88);
        G1.a_2.g(89, 90, 128, 222, 129);
        G1.a_2.g(226, 272, 273, 274, 275);
        G1.a_2.g(91, 164, 165, 166, 167);
        G1.a_2.g(168, 169, 170, 171, 172);
        G1.a_2.g(173, 174, 175, 176, 177);
        G1.a_2.g(178, 179, 180, 181, 182);
        G1.a_2.g(183, 184, 185, 186, 187);
        G1.a_2.g(204, 205, 206, 207, 208);
        G1.a_2.g(209, 210, 211, 212, 213);
        G1.a_2.g(214, 215, 216, 217, 218);
        G1.a_2.g(219, 220, 221, 223, 224);
        G1.a_2.g(276, 225, 229, 230, 231);
        G1.a_2.g(232, 233, 234, 235, 236);
        G1.a_2.g(237, 238, 239, 240, 241);
        G1.a_2.g(242, 243, 244, 245, 246);
        G1.a_2.g(247, 248, 249, 250, 251);
        G1.a_2.g(252, 253, 254, 255, 256);
        G1.a_2.g(257, 258, 264, 265, 266);
        G1.a_2.g(267, 284, 285, 286, 287);
        Y0.a_2.b(288);
        stability = 0;
    }
}
