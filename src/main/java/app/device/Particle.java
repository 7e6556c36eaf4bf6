/*
 * Mutable spark holding position, per-second velocity, remaining life and ARGB colour.
 */
package app.device;

public final class Particle {
     public float x, y, vx, vy, life; public long color;
}
