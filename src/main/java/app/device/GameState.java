/*
 * Fixed set of four game phases, one of them a paused phase.
 */
package app.device;

public enum GameState {
    Playing, Dying, GameOver, Paused
}
