/*
 * Packs one finished run's values into a launchable coroutine block. SaveBlock.invoke calls create
 * to get a fresh copy bound to the launcher's continuation. That copy's invokeSuspend then calls
 * save once, which hands every field to ScoresLoaderKt.ScoresLoader.
 */
package app.control;

import app.device.Game;

import com.solrilio.app.MainActivity;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

/** Launches ScoresLoader(activity, time, score, game, ghostState): saves the run, then reloads the ghost. */
public final class ScoresLoader extends SaveBlock {

    public final MainActivity activity;
    public final float time;
    public final int score;
    public final Game game;
    public final MutableState ghostState;

    public ScoresLoader(MainActivity activity, float time, int score, Game game, MutableState ghostState, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.time = time;
        this.score = score;
        this.game = game;
        this.ghostState = ghostState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored and only the continuation differs, so each launch resumes
        // its own copy with the same captured values.
        return new ScoresLoader(this.activity, this.time, this.score, this.game, this.ghostState, continuation);
    }

    @Override
    protected final Object save(Continuation continuation) {
        return ScoresLoaderKt.ScoresLoader(this.activity, this.time, this.score, this.game, this.ghostState, continuation);
    }
}
