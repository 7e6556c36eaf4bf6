package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import t1.o_2;

public final class BestTimeUpdate extends l1.i_2 implements s1.e_2 {

    public Object prefs;
    public final o_2 flags;
    public final float newTime;
    public final int score;
    public final ScoreStore keys;

    public BestTimeUpdate(ScoreStore keys, float newTime, o_2 flags, int score, j1.d_2 completion) {
        super(2, completion);
        this.keys = keys;
        this.newTime = newTime;
        this.flags = flags;
        this.score = score;
    }

    @Override
    public j1.d_2 create(Object value, j1.d_2 completion) {
        o_2 flags = this.flags;
        int score = this.score;
        BestTimeUpdate it = new BestTimeUpdate(keys, newTime, flags, score, completion);
        it.prefs = value;
        return it;
    }

    @Override
    public Object invoke(Object oldValue, Object input) {
        BestTimeUpdate it = (BestTimeUpdate) create((MutablePreferences) oldValue, (j1.d_2) input);
        f1.l_2 result = f1.l_2.a;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        Y0.a_2.I(input);

        MutablePreferences p = (MutablePreferences) prefs;

        ScoreStore keys = this.keys;
        Float timeBox = p.get(keys.bestTimeKey);
        float previous = (timeBox != null) ? timeBox : 0f;
        final float newTime = this.newTime;
        // A missing key counts as 0, so the first time saved is kept; an equal time also rewrites
        // the key and sets flags.d.
        if (newTime >= previous) {
            p.set(keys.bestTimeKey, newTime);
            flags.d = true;
        }

        Preferences.Key<Integer> bestScoreKey = keys.bestScoreKey;
        Integer scoreBox = p.get(bestScoreKey);
        int prev = scoreBox != null ? scoreBox : 0;
        // Keeps the larger score, e.g. stored 40 and run 25 stays 40; with no stored score a
        // negative run score saves 0.
        p.set(bestScoreKey, Math.max(prev, score));
        // Any saved run marks the tutorial as seen.
        p.set(keys.tutorialKey, true);

        return f1.l_2.a;
    }
}
