package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class BestTimeUpdate extends l1.i_2 implements s1.e_2 {

    public Object prefs;
    public final Ref.BooleanRef flags;
    public final float newTime;
    public final int score;
    public final ScoreStore keys;

    public BestTimeUpdate(ScoreStore keys, float newTime, Ref.BooleanRef flags, int score, Continuation completion) {
        super(2, completion);
        this.keys = keys;
        this.newTime = newTime;
        this.flags = flags;
        this.score = score;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        Ref.BooleanRef flags = this.flags;
        int score = this.score;
        BestTimeUpdate it = new BestTimeUpdate(keys, newTime, flags, score, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object oldValue, Object input) {
        BestTimeUpdate it = (BestTimeUpdate) create((MutablePreferences) oldValue, (Continuation) input);
        kotlin.Unit result = f1.l_2.a;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        Y0.a_2.I(input);

        MutablePreferences p = (MutablePreferences) prefs;

        ScoreStore keys = this.keys;
        Float timeBox = p.get(keys.BEST_TIME);
        float previous = (timeBox != null) ? timeBox : 0f;
        final float newTime = this.newTime;
        // A missing key counts as 0, so the first time saved is kept; an equal time also rewrites
        // the key and sets flags.element.
        if (newTime >= previous) {
            p.set(keys.BEST_TIME, newTime);
            flags.element = true;
        }

        Preferences.Key<Integer> bestScoreKey = keys.BEST_SCORE;
        Integer scoreBox = p.get(bestScoreKey);
        int prev = scoreBox != null ? scoreBox : 0;
        // Keeps the larger score, e.g. stored 40 and run 25 stays 40; with no stored score a
        // negative run score saves 0.
        p.set(bestScoreKey, Math.max(prev, score));
        // Any saved run marks the tutorial as seen.
        p.set(keys.TUTORIAL_SHOWN, true);

        return f1.l_2.a;
    }
}
