package app.settings;

import H1.r_2;

public final class EmitContinuation extends l1.c_2 {

    public Object result;
    public int label;
    public final r_2 flow;

    public EmitContinuation(r_2 flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label before re-entering emit with a null value.
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
