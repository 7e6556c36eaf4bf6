/*
 * Resume state for ScoreStore.saveRun. It keeps the result and a label word, plus the points and
 * improved flag that saveRun carries across suspension. On resume it calls saveRun again with 0,
 * 0, null and itself.
 */
package app.settings;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class PrefsUpdateContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    /** State kept across the suspension points of [ScoreStore.saveRun]. */
    public ScoreStore store;
    public List points;
    public Ref.BooleanRef improved;

    public final ScoreStore owner;

    public PrefsUpdateContinuation(ScoreStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.saveRun(0f, 0, null, this);
    }
}
