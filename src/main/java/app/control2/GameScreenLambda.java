/*
 * Stores the arguments of one Widgets.HomeScreen call so that call can be repeated later with the
 * same values. Each invoke passes the captured arguments unchanged, together with the composer
 * supplied at that moment, and returns Unit.
 */
package app.control2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.device.GameMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.settings.PathSave;

import widgets.Widgets;

public final class GameScreenLambda implements Function2 {
    public final PathSave settings;

    public final GameMode mode;

    public final boolean tiltAvailable;

    public final Function1 onMode;

    public final Function1 onControl;

    public final Function1 onSensitivity;

    public final Function0 onStart;

    public final Function0 onSound;

    public final Function0 onCalibrate;

    /**
     * Changed bits from the original call; being final, the same bits are reused on every repeat.
     */
    public final int changedFlags;

    public GameScreenLambda(PathSave settings, GameMode mode, boolean tiltAvailable, Function1 onMode, Function1 onControl, Function1 onSensitivity, Function0 onStart, Function0 onSound, Function0 onCalibrate, int changedFlags) {
        this.settings = settings;
        this.mode = mode;
        this.tiltAvailable = tiltAvailable;
        this.onMode = onMode;
        this.onControl = onControl;
        this.onSensitivity = onSensitivity;
        this.onStart = onStart;
        this.onSound = onSound;
        this.onCalibrate = onCalibrate;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The invoke-time changed value is ignored. The captured flags with bit 0 set are passed
        // through RecomposeScopeImplKt.updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The nine captured values reach HomeScreen in the order the constructor received them.
        Widgets.HomeScreen(this.settings, this.mode, this.tiltAvailable, this.onMode, this.onControl, this.onSensitivity, this.onStart, this.onSound, this.onCalibrate, composer, flags);
        return Unit.INSTANCE;
    }
}
