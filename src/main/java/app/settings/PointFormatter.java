package app.settings;

import app.device.Point;
import kotlin.jvm.functions.Function1;

/**
 * A formatter that helps build pretty list elements for ghost data, in the format of:
 * ```
 * x,y
 * ```
 */
public final class PointFormatter implements Function1 {

    @Override
    public Object invoke(Object input) {
        Point it = (Point) input;
        // Bare comma with no spaces or quoting; one point becomes one line.
        return it.x + "," + it.y;
    }
}
