package app.device;

public final class Sprite {

    public MotionState motionState;

    /**
     * Public mutable fields with no checks; nothing keeps radius non-negative.
     */
    public float positionX, positionY, radius;
}
