package app.control2;

import core.UnitValue;

import fn.Func0;
import fn.Func1;

/**
 * Zero-argument callback that passes a fixed float to a one-argument callback.
 */
public final class FloatCallbackThunk implements Func0 {
    public final Func1 callback;

    public final float value;

    public FloatCallbackThunk(Func1 callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The value is boxed on every call.
        Float boxed = this.value;
        this.callback.invoke(boxed);
        return UnitValue.INSTANCE;
    }
}
