package app.control;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A launched block, in SensorToggler's shape, that runs one suspending save: the first resume
 * starts it, and the resume after it suspended finishes the block.
 */
public abstract class SaveBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    private int label;

    protected SaveBlock(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public abstract Continuation create(Object obj, Continuation continuation);

    /** Starts the save with continuation; returns COROUTINE_SUSPENDED when it suspends. */
    protected abstract Object save(Continuation continuation);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            Object saved = save(this);
            if (saved == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return saved;
            }
        }
        return Unit.INSTANCE;
    }
}
