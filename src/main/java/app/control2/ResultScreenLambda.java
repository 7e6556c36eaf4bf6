package app.control2;

import androidx.compose.runtime.Composer;
import composition.Updates;

import core.UnitValue;

import app.device.Game;

import fn.Func0;
import fn.Func2;

/**
 * Restart block for ResultContent. It replays the captured arguments when the scope is recomposed.
 */
public final class ResultScreenLambda implements Func2 {
    public final Game world;

    public final float bestScore;

    public final Func0 onRetry;

    public final Func0 onHome;

    public final int changedFlags;

    public ResultScreenLambda(Game world, float bestScore, Func0 onRetry, Func0 onHome, int changedFlags) {
        this.world = world;
        this.bestScore = bestScore;
        this.onRetry = onRetry;
        this.onHome = onHome;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // The invoke-time changed value is ignored. The captured flags with bit 0 set go through
        // Updates.updateFlags.
        int flags = Updates.updateFlags(this.changedFlags | 1);
        ResultScreen.ResultContent(this.world, this.bestScore, this.onRetry, this.onHome, composer, flags);
        return UnitValue.INSTANCE;
    }
}
