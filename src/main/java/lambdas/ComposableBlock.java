package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** A composable lambda under the name MainActivity builds; invoke goes to the library's instance. */
public final class ComposableBlock implements Function2<Composer, Integer, kotlin.Unit> {
    public final ComposableLambda lambda;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        lambda.invoke(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
