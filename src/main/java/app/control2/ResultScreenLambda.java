/*
 * Holds the arguments of one ResultScreen.ResultContent call so it can be composed again as a
 * restart scope; invoke forwards them with the current composer and returns Unit.
 */
package app.control2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.device.Game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultScreenLambda implements Function2 {
    public final Game world;

    public final float bestTime;

    public final Function0 onRetry;

    public final Function0 onHome;

    /**
     * The changed value ResultContent first received, before bit 0 is added and updateChangedFlags
     * is applied on each re-run.
     */
    public final int changedFlags;

    public ResultScreenLambda(Game world, float bestTime, Function0 onRetry, Function0 onHome, int changedFlags) {
        this.world = world;
        this.bestTime = bestTime;
        this.onRetry = onRetry;
        this.onHome = onHome;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The invoke-time changed value is ignored. The captured flags with bit 0 set go through
        // RecomposeScopeImplKt.updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ResultScreen.ResultContent(this.world, this.bestTime, this.onRetry, this.onHome, composer, flags);
        return Unit.INSTANCE;
    }
}
