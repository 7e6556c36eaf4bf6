package R;

import graphics.ColorOps;

/** A boxed Color, and Color's copy and constants, under the names GameRenderer uses. */
public final class q_2 {
    public static final long c = ColorOps.LIGHT_TEXT;
    public static final long f = graphics.Colors.fromLong(0L);

    public final long value;

    public q_2(long value) {
        this.value = value;
    }

    public static long a(long color, float alpha) {
        return ColorOps.withAlpha(color, alpha);
    }
}
