package app.lifecycle;

import app.device.TiltSensor;

import androidx.activity.OnBackPressedCallback;

import androidx.compose.ui.platform.DisposableSaveableStateRegistry;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Dispose action shared by several effects; [kind] selects what is released for [target].
 */
public final class ActionCallback implements DisposableEffectResult {

    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        // kind must match the type of target: 0 needs an OnBackPressedCallback, 1 a TiltSensor, any other value a
        // DisposableSaveableStateRegistry, or the cast throws.
        switch (this.kind) {
            case 0: {
                ((OnBackPressedCallback) this.target).remove();
                break;
            }
            case 1: {
                ((TiltSensor) this.target).stop();
                break;
            }
            default: {
                ((DisposableSaveableStateRegistry) this.target).dispose();
                break;
            }
        }
    }
}
