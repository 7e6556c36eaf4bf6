/*
 * Persists the chosen control type by applying ControlUpdate to the preferences within one
 * pathStore edit transaction.
 */
package app.control

import androidx.datastore.preferences.core.edit
import app.device.ControlType
import app.settings.ControlUpdate
import app.settings.pathStore
import com.solrilio.app.MainActivity

suspend fun SettingsSaver(activity: MainActivity, control: ControlType) {
    val scores = activity.scores
    scores.activity.pathStore.edit {
        ControlUpdate(scores, control, null).invoke(it, null)
    }
}
