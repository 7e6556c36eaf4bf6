/*
 * Immutable value object with one field per saved record or setting. equals, hashCode and toString
 * all cover the same eight fields in the same order, so two snapshots with equal fields compare
 * equal and hash alike.
 */
package app.settings;

import app.device.ControlType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of the saved records and settings.
 */
public final class PathSave {

    public final float bestTime;
    public final int bestScore;
    public final boolean muted;
    public final ControlType control;
    public final float sensitivity;
    public final float calX;
    public final float calY;
    public final boolean seenTutorial;

    public PathSave(
        float bestTime,
        int bestScore,
        boolean muted,
        ControlType control,
        float sensitivity,
        float calX,
        float calY,
        boolean seenTutorial
    ) {
        // control must be non-null, because a null throws here, so every snapshot carries a
        // ControlType.
        Intrinsics.checkNotNullParameter(control, "control");
        this.bestTime = bestTime;
        this.bestScore = bestScore;
        this.muted = muted;
        this.control = control;
        this.sensitivity = sensitivity;
        this.calX = calX;
        this.calY = calY;
        this.seenTutorial = seenTutorial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PathSave)) return false;
        PathSave other = (PathSave) o;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Float.hashCode below.
        return Float.compare(bestTime, other.bestTime) == 0 &&
               bestScore == other.bestScore &&
               muted == other.muted &&
               control == other.control &&
               Float.compare(sensitivity, other.sensitivity) == 0 &&
               Float.compare(calX, other.calX) == 0 &&
               Float.compare(calY, other.calY) == 0 &&
               seenTutorial == other.seenTutorial;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(bestTime);
        result = 31 * result + Integer.hashCode(bestScore);
        result = 31 * result + Boolean.hashCode(muted);
        // An enum's hashCode is its identity hash, so the result can differ between processes and
        // is suitable only for in-memory use.
        result = 31 * result + control.hashCode();
        result = 31 * result + Float.hashCode(sensitivity);
        result = 31 * result + Float.hashCode(calX);
        result = 31 * result + Float.hashCode(calY);
        result = 31 * result + Boolean.hashCode(seenTutorial);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as PathSave(bestTime=42.5, bestScore=10, muted=false, ...), with
        // control shown through the enum's toString.
        return "PathSave(" +
               "bestTime=" + bestTime +
               ", bestScore=" + bestScore +
               ", muted=" + muted +
               ", control=" + control +
               ", sensitivity=" + sensitivity +
               ", calX=" + calX +
               ", calY=" + calY +
               ", seenTutorial=" + seenTutorial +
               ")";
    }
}
