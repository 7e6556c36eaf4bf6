package app.device;

public enum PickupKind {
    /**
     * Game.colorOf and the pickup switch in Game.update have a case for each constant.
     */
    ORB, SHIELD, NITRO, SHRINK
}
