/*
 * Binds a float to a one-argument callback so it can run later as a no-argument function: invoke
 * boxes the value, passes it to callback and returns Unit.
 */
package app.control2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatCallbackThunk implements Function0 {
    public final Function1 callback;

    public final float value;

    public FloatCallbackThunk(Function1 callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Float boxed = this.value;
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
