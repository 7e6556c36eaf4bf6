/*
 * Immutable 2D point with value equality. equals compares each coordinate with Float.compare, so
 * NaN equals NaN while 0.0 and -0.0 differ, and hashCode combines the same two floats to stay
 * consistent with equals.
 */
package app.device;

// ---------------------------------------------------------------------------
// Small types
// ---------------------------------------------------------------------------
public final  class Point {
   public final float x, y;

public Point(float x, float y) {
    this.x = x; this.y = y;
}

@Override
public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Point)) return false;
    Point other = (Point) o;
    if (Float.compare(x, other.x) != 0) return false;
    return Float.compare(y, other.y) == 0;
}

@Override
public int hashCode() {
    return Float.hashCode(y) + Float.hashCode(x) * 31;
}

@Override
public String toString() {
    return "Pt(x=" + x + ", y=" + y + ")";
}
}
