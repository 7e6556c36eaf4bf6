/*
 * Holds Compose key values for a few named keys and wraps a single long code in a value type. The
 * static initialiser converts Android native key codes with Key_androidKt.Key in one fixed order
 * and keeps the results for twelve named constants. Instances compare, hash and print by their
 * code alone.
 */
package app.keycode;

import androidx.compose.ui.input.key.Key_androidKt;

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
    public static final int stability;
    /**
     * The only field that equals, hashCode and toString use.
     */
    public final long code;

    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * Compares two raw codes by value without wrapping them, so it gives the same answer as equals
     * on two KeyCode instances that hold those codes.
     */
    public static final boolean codesEqual(long first, long second) {
        return first == second;
    }

    /** Looks up each code's Compose key, discarding the results. */
    private static void keys(int... nativeKeyCodes) {
        // The codes are converted left to right, and an empty call does nothing.
        for (int code : nativeKeyCodes) Key_androidKt.Key(code);
    }

    @Override
    public final boolean equals(Object obj) {
        // null and any object that is not a KeyCode are never equal, since instanceof is false for
        // both.
        return (obj instanceof KeyCode) && this.code == ((KeyCode) obj).code;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since equal codes always give equal hashes; Long.hashCode folds
        // the two 32-bit halves together with XOR.
        return Long.hashCode(this.code);
    }

    @Override
    public final String toString() {
        // For example, a code of 5 prints as "Key code: 5".
        return "Key code: " + this.code;
    }

    static {
        // These calls run in this exact order when the class loads. Each named constant is the
        // Compose key for its number. Every other result here is discarded, so those calls are
        // kept only for their effect when called.
        Key_androidKt.Key(0);
        Key_androidKt.Key(1);
        Key_androidKt.Key(2);
        Key_androidKt.Key(3);
        BACK = Key_androidKt.Key(4);
        keys(259, 260, 261, 262, 263);
        keys(280, 281, 282, 283, 5);
        Key_androidKt.Key(6);
        // The five DPAD constants come from the consecutive native codes 19 to 23.
        DPAD_UP = Key_androidKt.Key(19);
        DPAD_DOWN = Key_androidKt.Key(20);
        DPAD_LEFT = Key_androidKt.Key(21);
        DPAD_RIGHT = Key_androidKt.Key(22);
        DPAD_CENTER = Key_androidKt.Key(23);
        keys(268, 269, 270, 271, 24);
        keys(25, 26, 27, 28, 7);
        keys(8, 9, 10, 11, 12);
        keys(13, 14, 15, 16, 81);
        keys(69, 17, 70, 18, 29);
        keys(30, 31, 32, 33, 34);
        keys(35, 36, 37, 38, 39);
        keys(40, 41, 42, 43, 44);
        keys(45, 46, 47, 48, 49);
        keys(50, 51, 52, 53, 54);
        keys(55, 56, 57, 58, 59);
        Key_androidKt.Key(60);
        TAB = Key_androidKt.Key(61);
        Key_androidKt.Key(62);
        Key_androidKt.Key(63);
        Key_androidKt.Key(64);
        Key_androidKt.Key(65);
        ENTER = Key_androidKt.Key(66);
        Key_androidKt.Key(67);
        // Key(112) runs before Key(111), so the sequence is not in numeric order. Keep the existing
        // order when adding constants.
        Key_androidKt.Key(112);
        ESCAPE = Key_androidKt.Key(111);
        keys(113, 114, 115, 116, 117);
        keys(118, 119, 120, 121, 122);
        keys(123, 124, 277, 278, 279);
        keys(68, 71, 72, 76, 73);
        keys(74, 75, 77, 78, 79);
        Key_androidKt.Key(80);
        Key_androidKt.Key(82);
        Key_androidKt.Key(83);
        Key_androidKt.Key(84);
        PAGE_UP = Key_androidKt.Key(92);
        PAGE_DOWN = Key_androidKt.Key(93);
        keys(94, 95, 96, 97, 98);
        keys(99, 100, 101, 102, 103);
        keys(104, 105, 106, 107, 108);
        keys(109, 110, 188, 189, 190);
        keys(191, 192, 193, 194, 195);
        keys(196, 197, 198, 199, 200);
        keys(201, 202, 203, 125, 131);
        keys(132, 133, 134, 135, 136);
        keys(137, 138, 139, 140, 141);
        keys(142, 143, 144, 145, 146);
        keys(147, 148, 149, 150, 151);
        keys(152, 153, 154, 155, 156);
        Key_androidKt.Key(157);
        Key_androidKt.Key(158);
        Key_androidKt.Key(159);
        // NUMPAD_ENTER is the last named constant; every conversion after it only keeps its place
        // in the fixed order.
        NUMPAD_ENTER = Key_androidKt.Key(160);
        keys(161, 162, 163, 126, 127);
        keys(85, 86, 130, 87, 88);
        keys(89, 90, 128, 222, 129);
        keys(226, 272, 273, 274, 275);
        keys(91, 164, 165, 166, 167);
        keys(168, 169, 170, 171, 172);
        keys(173, 174, 175, 176, 177);
        keys(178, 179, 180, 181, 182);
        keys(183, 184, 185, 186, 187);
        keys(204, 205, 206, 207, 208);
        keys(209, 210, 211, 212, 213);
        keys(214, 215, 216, 217, 218);
        keys(219, 220, 221, 223, 224);
        keys(276, 225, 229, 230, 231);
        keys(232, 233, 234, 235, 236);
        keys(237, 238, 239, 240, 241);
        keys(242, 243, 244, 245, 246);
        keys(247, 248, 249, 250, 251);
        keys(252, 253, 254, 255, 256);
        keys(257, 258, 264, 265, 266);
        keys(267, 284, 285, 286, 287);
        Key_androidKt.Key(288);
        // Assigned as the last step, after every conversion above has run.
        stability = 0;
    }
}
