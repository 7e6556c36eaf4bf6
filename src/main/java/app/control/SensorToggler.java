package app.control;

import kotlin.coroutines.Continuation;

import android.hardware.Sensor;

import com.solrilio.app.MainActivity;

import app.device.ControlType;
import app.device.TiltSensor;

import app.settings.PathSave;

import z.F0;
import z.U_2;

public final class SensorToggler extends l1.i_2 implements s1.e_2 {

    public final MainActivity activity;
    public final U_2 pausedState;
    public final U_2 settingsState;

    public SensorToggler(MainActivity activity, U_2 pausedState, U_2 settingsState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.pausedState = pausedState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SensorToggler) create(obj, (Continuation) obj2)).invokeSuspend(f1.l_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SensorToggler(this.activity, this.pausedState, this.settingsState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y0.a_2.I(obj);
        F0 booleanState = this.pausedState;
        boolean booleanValue = (Boolean) booleanState.getValue();
        MainActivity mainActivity = this.activity;
        // Paused or tap control leaves the sensor off. Any other case registers it.
        if (booleanValue || ((PathSave) this.settingsState.getValue()).control == ControlType.TAP) {
            // The sensor is stopped only when not paused, which means tap control. While paused,
            // nothing is changed here.
            if (!(Boolean) booleanState.getValue()) {
                TiltSensor tiltSensor = mainActivity.tilt;
                // tilt must be set before this runs. A null reaches h("tilt") and then the throw.
                if (tiltSensor == null) {
                    t1.h_2.h("tilt");
                    throw null;
                }
                tiltSensor.stop();
            }
        } else {
            TiltSensor tiltSensor2 = mainActivity.tilt;
            if (tiltSensor2 == null) {
                t1.h_2.h("tilt");
                throw null;
            }
            Sensor sensor = tiltSensor2.sensor;
            // The registered flag prevents a second registration of the same listener. With no
            // sensor present, nothing happens.
            if (sensor != null && !tiltSensor2.registered) {
                tiltSensor2.sensorManager.registerListener(tiltSensor2, sensor, 1);
                tiltSensor2.registered = true;
            }
        }
        return f1.l_2.a;
    }
}
