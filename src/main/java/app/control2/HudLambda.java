package app.control2;

import androidx.compose.runtime.Composer;
import composition.Updates;

import core.UnitValue;

import app.device.Effects;
import app.device.Game;
import app.device.TiltSensor;

import fn.Func0;
import fn.Func2;

import play.PlayScreen;

/**
 * Restart block for PlayScreen.Content. It replays the world, sound, tilt, tuning values and
 * callbacks captured at composition.
 */
public final class HudLambda implements Func2 {
    public final Game world;

    public final Effects sound;

    public final TiltSensor tilt;

    public final float sensitivity;

    public final float deltaScale;

    public final Func2 onDraw;

    public final Func0 onTap;

    public final int changedFlags;

    public HudLambda(Game world, Effects sound, TiltSensor tilt, float sensitivity, float deltaScale, Func2 onDraw, Func0 onTap, int changedFlags) {
        this.world = world;
        this.sound = sound;
        this.tilt = tilt;
        this.sensitivity = sensitivity;
        this.deltaScale = deltaScale;
        this.onDraw = onDraw;
        this.onTap = onTap;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // The invoke-time changed value is ignored. The captured flags with bit 0 set go through
        // Updates.updateFlags.
        int flags = Updates.updateFlags(this.changedFlags | 1);
        PlayScreen.Content(this.world, this.sound, this.tilt, this.sensitivity, this.deltaScale, this.onDraw, this.onTap, composer, flags);
        return UnitValue.INSTANCE;
    }
}
