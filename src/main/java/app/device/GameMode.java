package app.device;

public enum GameMode {
    /**
     * ModeApplier forces TAP for ordinal 1 and TILT for ordinal 2, so the order is fixed.
     */
    PATH, GRID, DRIFT, GHOST
}
