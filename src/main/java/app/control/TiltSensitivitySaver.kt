/*
 * Stores the given tilt sensitivity in pathStore by applying SensitivityUpdate to the preferences
 * within one DataStore edit transaction.
 */
package app.control

import androidx.datastore.preferences.core.edit
import app.settings.SensitivityUpdate
import app.settings.pathStore
import com.solrilio.app.MainActivity

/** Persists the tilt sensitivity. */
suspend fun TiltSensitivitySaver(activity: MainActivity, sensitivity: Float) {
    val scores = activity.scores
    scores.activity.pathStore.edit {
        SensitivityUpdate(scores, sensitivity, null).invoke(it, null)
    }
}
