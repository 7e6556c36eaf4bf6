/*
 * Bundles three one-argument callbacks into one Function1 class, and action picks which one runs.
 * Actions 0 and 1 each launch a saver coroutine in the scope held in first, one for a control type
 * and one for a tilt sensitivity value, with the activity held in second. Any other action is a
 * DisposableEffect body that stops the tilt sensor under TAP control and registers it for any
 * other control.
 */
package app.control;

import android.hardware.SensorManager;

import android.hardware.Sensor;

import com.solrilio.app.MainActivity;

import app.device.ControlType;
import app.device.Game;
import app.device.TiltSensor;

import app.lifecycle.ActionCallback;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SensorEffect implements Function1 {

    public final int action;

    public final Object first;

    public final Object second;

    public SensorEffect(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                ControlType controlType = (ControlType) obj;
                Intrinsics.checkNotNullParameter(controlType, "it");
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsSaver((MainActivity) this.second, controlType, null));
                return Unit.INSTANCE;
            case 1:
                // obj is cast to Float and passed on without a not-null check, unlike the control
                // type in action 0.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TiltSensitivitySaver((MainActivity) this.second, (Float) obj, null));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                Game game = (Game) this.first;
                ControlType controlType2 = game.control;
                TiltSensor tiltSensor = (TiltSensor) this.second;
                if (controlType2 == ControlType.TAP) {
                    tiltSensor.stop();
                } else {
                    Sensor sensor = tiltSensor.sensor;
                    // A null sensor means nothing is registered. The registered flag stops a later
                    // run from adding the same listener twice, and it is set only after
                    // registerListener has been called.
                    if (sensor != null && !tiltSensor.registered) {
                        tiltSensor.sensorManager.registerListener(tiltSensor, sensor, SensorManager.SENSOR_DELAY_GAME);
                        tiltSensor.registered = true;
                    }
                }
                // DisposableEffect needs its body to return the handle run on disposal; here it is
                // an ActionCallback over the same sensor.
                return new ActionCallback(tiltSensor, 1);
        }
    }
}
