/*
 * Applies a finished run to the MutablePreferences it is handed. It raises the best time when the
 * new time is at least the stored one, keeps the larger best score, and marks the tutorial as
 * shown. The improved ref is shared with whoever built this lambda, and this code only ever sets
 * it to true. create binds a fresh copy to the preferences, and invoke runs that copy's body
 * straight away.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class BestTimeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object prefs;
    public final Ref.BooleanRef improved;
    public final float newTime;
    public final int score;
    public final ScoreStore keys;

    public BestTimeUpdate(ScoreStore keys, float newTime, Ref.BooleanRef improved, int score, Continuation completion) {
        super(2, completion);
        this.keys = keys;
        this.newTime = newTime;
        this.improved = improved;
        this.score = score;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        Ref.BooleanRef improved = this.improved;
        int score = this.score;
        BestTimeUpdate it = new BestTimeUpdate(keys, newTime, improved, score, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object oldValue, Object input) {
        BestTimeUpdate it = (BestTimeUpdate) create((MutablePreferences) oldValue, (Continuation) input);
        Unit result = Unit.INSTANCE;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        // A failed Result as the resume value is rethrown here; the Unit that invoke passes goes
        // through.
        ResultKt.throwOnFailure(input);

        MutablePreferences p = (MutablePreferences) prefs;

        ScoreStore keys = this.keys;
        Float timeBox = p.get(keys.BEST_TIME);
        float previous = (timeBox != null) ? timeBox : 0f;
        final float newTime = this.newTime;
        // A missing key counts as 0, so the first time saved is kept; an equal time also rewrites
        // the key and sets improved.element.
        if (newTime >= previous) {
            p.set(keys.BEST_TIME, newTime);
            improved.element = true;
        }

        Preferences.Key<Integer> bestScoreKey = keys.BEST_SCORE;
        Integer scoreBox = p.get(bestScoreKey);
        int prev = scoreBox != null ? scoreBox : 0;
        // This is written on every run, even when the value is unchanged. For example, a stored
        // 120 with score 90 keeps 120, and score 150 stores 150.
        p.set(bestScoreKey, Math.max(prev, score));
        p.set(keys.TUTORIAL_SHOWN, true);

        return Unit.INSTANCE;
    }
}
