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
    val sensorManager =
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null when the device has neither a gravity sensor nor an accelerometer.
     */
    val tiltSensor =
        sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
            ?: sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var filteredX = 0f
    var filteredY = 0f
    var calibrationX = 0f
    var calibrationY = 0f
    var listening = false

    override fun onSensorChanged(event: SensorEvent) {
        // These are raw device axes, not adjusted here for screen rotation.
        val x = event.values[0]
        val y = event.values[1]
        // Low-pass filter: 82% previous value, 18% new sample. From 0 with a steady 10, readings
        // go 1.8, then 3.276.
        filteredX = filteredX * 0.82f + x * 0.18f
        filteredY = filteredY * 0.82f + y * 0.18f
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    fun stop() {
        // Repeated calls do nothing until listening is set again.
        if (!listening) return
        sensorManager.unregisterListener(this)
        listening = false
    }
}
