/*
 * Captures the arguments of one PlayScreen.Content call so it can be composed again with the same
 * game, effects, sensor, settings and callbacks. invoke supplies only the composer and the
 * adjusted flags, and returns Unit.
 */
package app.control2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.device.Effects;
import app.device.Game;
import app.device.TiltSensor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import play.PlayScreen;

public final class HudLambda implements Function2 {
    public final Game world;

    public final Effects sound;

    public final TiltSensor tilt;

    public final float sensitivity;

    public final float bestTime;

    public final Function2 onGameOver;

    public final Function0 onHome;

    /**
     * Flags from the original call; being final, every re-run starts from the same bits.
     */
    public final int changedFlags;

    public HudLambda(Game world, Effects sound, TiltSensor tilt, float sensitivity, float bestTime, Function2 onGameOver, Function0 onHome, int changedFlags) {
        this.world = world;
        this.sound = sound;
        this.tilt = tilt;
        this.sensitivity = sensitivity;
        this.bestTime = bestTime;
        this.onGameOver = onGameOver;
        this.onHome = onHome;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The invoke-time changed value is ignored. The captured flags with bit 0 set go through
        // RecomposeScopeImplKt.updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // All captured values are passed through unchanged, in constructor order.
        PlayScreen.Content(this.world, this.sound, this.tilt, this.sensitivity, this.bestTime, this.onGameOver, this.onHome, composer, flags);
        return Unit.INSTANCE;
    }
}
