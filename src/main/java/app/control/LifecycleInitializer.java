package app.control;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import com.solrilio.app.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.device.Game;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;

public final class LifecycleInitializer implements Function2 {

    public final MainActivity activity;

    public final Game game;

    public final MutableState ghostState;

    public LifecycleInitializer(MainActivity activity, Game game, MutableState ghostState) {
        this.activity = activity;
        this.game = game;
        this.ghostState = ghostState;
    }

    @Override
    public final Object invoke(Object timeObject, Object scoreObject) {
        // Both arguments are unboxed, so a null in either throws NullPointerException.
        float time = (Float) timeObject;
        int score = (Integer) scoreObject;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "<this>");
        Lifecycle lifecycle = mainActivity.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        LifecycleCoroutineScopeImpl scope;
        // Reuse the lifecycle's scope or install a new one if none is set yet.
        outer:
        while (true) {
            AtomicReference atomicReference = lifecycle.getInternalScopeRef();
            scope = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (scope != null) {
                break;
            }
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                // Only the thread whose compareAndSet succeeds starts the register job, so it runs once
                // per lifecycle. A thread that loses rereads and uses the scope already stored.
                if (atomicReference.compareAndSet(null, scope)) {
                    scope.register();
                    break outer;
                }
            } while (atomicReference.get() == null);
        }
        // The run is saved and the ghost reloaded on the lifecycle's scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScoresLoader(mainActivity, time, score, this.game, this.ghostState, null));
        return Unit.INSTANCE;
    }
}
