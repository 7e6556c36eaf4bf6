/*
 * Mutable pickup record holding a kind, a position and a radius. The constructor takes the kind
 * after both coordinates.
 */
package app.device;

public final class Sprite {

    public PickupKind kind;

    public float positionX, positionY, radius;

    public Sprite(float positionX, float positionY, PickupKind kind, float radius) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.kind = kind;
        this.radius = radius;
    }
}
