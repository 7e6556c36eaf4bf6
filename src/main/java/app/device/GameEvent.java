/*
 * Fixed set of five game event kinds, compared by identity.
 */
package app.device;

public enum GameEvent {
    Turn, Orb, Death, Ui, Nitro
}
