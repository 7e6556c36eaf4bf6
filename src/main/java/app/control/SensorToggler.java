/*
 * Coroutine body that brings the tilt sensor in line with the start flag and the saved control
 * type. When the run has not started and the saved control is not TAP, it registers the sensor at
 * the game delay if a sensor exists and is not yet registered. When not started under TAP, it
 * stops the sensor. create copies the activity and both states into a fresh instance, and invoke
 * runs that copy with Unit, so each run reads the states when it runs.
 */
package app.control;

import kotlin.coroutines.Continuation;

import android.hardware.Sensor;

import com.solrilio.app.MainActivity;

import app.device.ControlType;
import app.device.TiltSensor;

import app.settings.PathSave;

import android.hardware.SensorManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SensorToggler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final MutableState startedState;
    public final MutableState settingsState;

    public SensorToggler(MainActivity activity, MutableState startedState, MutableState settingsState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.startedState = startedState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SensorToggler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SensorToggler(this.activity, this.startedState, this.settingsState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed result that carries a failure is rethrown here, before any state is read.
        ResultKt.throwOnFailure(obj);
        State started = this.startedState;
        boolean isStarted = (Boolean) started.getValue();
        MainActivity mainActivity = this.activity;
        // Started or tap control leaves the sensor unregistered here. Any other case registers it.
        if (isStarted || ((PathSave) this.settingsState.getValue()).control == ControlType.TAP) {
            // The sensor is stopped only when not started, which means tap control. While started,
            // nothing is changed here.
            if (!(Boolean) started.getValue()) {
                TiltSensor tiltSensor = mainActivity.tilt;
                // tilt must be set before this runs; a null throws UninitializedPropertyAccessException.
                if (tiltSensor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tilt");
                    throw null;
                }
                tiltSensor.stop();
            }
        } else {
            TiltSensor tiltSensor2 = mainActivity.tilt;
            // As in the other branch, tilt must be set before this runs.
            if (tiltSensor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tilt");
                throw null;
            }
            Sensor sensor = tiltSensor2.sensor;
            // A null sensor leaves everything as it is. The registered flag keeps the same
            // listener from being added twice.
            if (sensor != null && !tiltSensor2.registered) {
                tiltSensor2.sensorManager.registerListener(tiltSensor2, sensor, SensorManager.SENSOR_DELAY_GAME);
                tiltSensor2.registered = true;
            }
        }
        return Unit.INSTANCE;
    }
}
