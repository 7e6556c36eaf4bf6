package app.device;

public enum GameMode {
    /**
     * ModeApplier forces TAP for GRID and TILT for DRIFT.
     */
    PATH, GRID, DRIFT, GHOST
}
