/*
 * Reads both calibration axes from the activity's tilt object and stores them together in
 * pathStore through one edit with CalibrationUpdate.
 */
package app.control

import androidx.datastore.preferences.core.edit
import app.settings.CalibrationUpdate
import app.settings.pathStore
import com.solrilio.app.MainActivity

/** Persists the tilt sensor's current calibration. */
suspend fun TiltCalibrationSaver(activity: MainActivity) {
    val scores = activity.scores
    val tilt = activity.tilt
    // Both values are captured before the edit starts.
    val calX = tilt.calibrationX
    val calY = tilt.calibrationY
    scores.activity.pathStore.edit {
        CalibrationUpdate(scores, calX, calY, null).invoke(it, null)
    }
}
