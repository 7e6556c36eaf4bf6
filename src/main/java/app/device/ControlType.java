package app.device;

public enum ControlType {
    /**
     * Saved by name(), so a renamed constant no longer matches stored settings.
     */
    TAP, TILT
}
