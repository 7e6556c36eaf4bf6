/*
 * Smooths raw gravity readings, or accelerometer readings on devices without a gravity sensor,
 * into a tilt vector. Each sensor event updates the filtered x and y. The calibration fields sit
 * beside them, and stop detaches the listener.
 */
package app.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.WindowManager
import com.solrilio.app.MainActivity

/** Gravity sensor (falling back to the accelerometer), low-pass filtered into a tilt vector. */
class TiltSensor(activity: MainActivity) : SensorEventListener {
    @JvmField
    val sensorManager =
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * getDefaultSensor returns null when the type is absent, so sensor is null on a device with
     * neither sensor.
     */
    @JvmField
    val sensor =
        sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
            ?: sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    @JvmField
    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @JvmField
    var filteredX = 0f
    @JvmField
    var filteredY = 0f
    @JvmField
    var calibrationX = 0f
    @JvmField
    var calibrationY = 0f
    @JvmField
    var registered = false

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        // Exponential low-pass: starting from 0 with a steady x of 9.8, the first event gives
        // 1.764 and the second gives about 3.21, easing toward 9.8.
        filteredX = filteredX * 0.82f + x * 0.18f
        filteredY = filteredY * 0.82f + y * 0.18f
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Returns early unless registered, so repeated calls unregister only once.
     */
    fun stop() {
        if (!registered) return
        sensorManager.unregisterListener(this)
        registered = false
    }
}
