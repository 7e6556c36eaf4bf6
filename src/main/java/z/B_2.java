package z;

import androidx.compose.runtime.DisposableEffectResult;

/** The library's DisposableEffectResult under the name the code implements; dispose() runs a(). */
public interface B_2 extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
