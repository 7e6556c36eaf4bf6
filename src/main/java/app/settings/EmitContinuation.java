/*
 * Resume state for a suspending emit on the held FlowCollector. It stores the result, sets the top
 * bit of label, and then calls emit again with a null value and itself.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation(FlowCollector flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
