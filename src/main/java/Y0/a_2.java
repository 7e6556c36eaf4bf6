package Y0;

import androidx.compose.ui.input.key.Key_androidKt;

import app.device.Point;

import java.io.Closeable;
import java.util.List;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

/** Kotlin stdlib and Compose helpers under the names the code calls, plus the trail hit test. */
public final class a_2 {
    private a_2() {}

    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void n(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static float o(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    public static float q(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long b(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }

    /**
     * True when the circle at (x, y) with radius r comes nearer than r + halfWidth to a segment of
     * the polyline, leaving out its newest skipLast points.
     */
    public static boolean B(float x, float y, float r, List<Point> points, float halfWidth, int skipLast) {
        float reach = r + halfWidth;
        for (int i = 1, end = points.size() - skipLast; i < end; i++) {
            Point a = points.get(i - 1), b = points.get(i);
            float dx = b.x - a.x, dy = b.y - a.y;
            float lengthSquared = dx * dx + dy * dy;
            float t = lengthSquared == 0f ? 0f : q(((x - a.x) * dx + (y - a.y) * dy) / lengthSquared, 0f, 1f);
            if ((float) Math.hypot(a.x + t * dx - x, a.y + t * dy - y) < reach) return true;
        }
        return false;
    }
}
