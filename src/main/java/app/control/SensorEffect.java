package app.control;

import E1.y_2;

import android.hardware.Sensor;

import com.solrilio.app.MainActivity;

import app.device.ControlType;
import app.device.Game;
import app.device.TiltSensor;

import app.lifecycle.ActionCallback;

import androidx.compose.runtime.DisposableEffectScope;

/**
 * Callback taking one argument. The action value decides what first, second and the argument are
 * cast to.
 */
public final class SensorEffect implements s1.c_2 {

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
                t1.h_2.e(controlType, "it");
                // Launches a save of the chosen control type on the scope held in first.
                y_2.n((J1.d_2) this.first, null, 0, new SettingsSaver((MainActivity) this.second, controlType, null), 3);
                return f1.l_2.a;
            case 1:
                // The sensitivity arrives boxed as a Float and is passed on unchanged.
                y_2.n((J1.d_2) this.first, null, 0, new TiltSensitivitySaver((MainActivity) this.second, (Float) obj, null), 3);
                return f1.l_2.a;
            default:
                t1.h_2.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                Game game = (Game) this.first;
                ControlType controlType2 = game.control;
                TiltSensor tiltSensor = (TiltSensor) this.second;
                // Tap control stops the sensor. Any other control registers it, at most once
                // because of the registered flag.
                if (controlType2 == ControlType.TAP) {
                    tiltSensor.stop();
                } else {
                    Sensor sensor = tiltSensor.sensor;
                    if (sensor != null && !tiltSensor.registered) {
                        tiltSensor.sensorManager.registerListener(tiltSensor, sensor, 1);
                        tiltSensor.registered = true;
                    }
                }
                // Returned as the effect's result.
                return new ActionCallback(tiltSensor, 1);
        }
    }
}
