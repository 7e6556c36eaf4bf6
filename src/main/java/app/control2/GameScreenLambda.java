package app.control2;

import androidx.compose.runtime.Composer;
import composition.Updates;

import core.UnitValue;

import app.device.GameMode;

import fn.Func0;
import fn.Func1;
import fn.Func2;

import app.settings.PathSave;

import widgets.Widgets;

/**
 * Restart block for Widgets.HomeScreen. It holds every argument so that recomposition can call it
 * again with the same values.
 */
public final class GameScreenLambda implements Func2 {
    public final PathSave theme;

    public final GameMode mode;

    public final boolean isEnabled;

    public final Func1 onScoreChange;

    public final Func1 onDistanceChange;

    public final Func1 onSpeedChange;

    public final Func0 onStart;

    public final Func0 onRestart;

    public final Func0 onExit;

    public final int changedFlags;

    public GameScreenLambda(PathSave theme, GameMode mode, boolean isEnabled, Func1 onScoreChange, Func1 onDistanceChange, Func1 onSpeedChange, Func0 onStart, Func0 onRestart, Func0 onExit, int changedFlags) {
        this.theme = theme;
        this.mode = mode;
        this.isEnabled = isEnabled;
        this.onScoreChange = onScoreChange;
        this.onDistanceChange = onDistanceChange;
        this.onSpeedChange = onSpeedChange;
        this.onStart = onStart;
        this.onRestart = onRestart;
        this.onExit = onExit;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // The invoke-time changed value is ignored. The captured flags with bit 0 set are passed
        // through Updates.updateFlags.
        int flags = Updates.updateFlags(this.changedFlags | 1);
        Widgets.HomeScreen(this.theme, this.mode, this.isEnabled, this.onScoreChange, this.onDistanceChange, this.onSpeedChange, this.onStart, this.onRestart, this.onExit, composer, flags);
        return UnitValue.INSTANCE;
    }
}
