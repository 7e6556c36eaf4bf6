package app.device;

public final class Sprite {

    public PickupKind motionState;

    /**
     * Public mutable fields with no checks; nothing keeps radius non-negative.
     */
    public float positionX, positionY, radius;

    public Sprite(float positionX, float positionY, PickupKind motionState, float radius) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.motionState = motionState;
        this.radius = radius;
    }
}
