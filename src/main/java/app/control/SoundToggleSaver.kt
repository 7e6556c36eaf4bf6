/*
 * Writes the flipped muted flag to pathStore inside one DataStore edit via MutedUpdate.
 */
package app.control

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.settings.MutedUpdate
import app.settings.PathSave
import app.settings.pathStore
import com.solrilio.app.MainActivity

/** Persists the inverse of the current muted setting. */
suspend fun SoundToggleSaver(activity: MainActivity, soundState: MutableState<PathSave>) {
    val scores = activity.scores
    // Taken from the UI state before the edit starts, so muted true is stored as false.
    val toggledMuted = !soundState.value.muted
    scores.activity.pathStore.edit {
        MutedUpdate(scores, toggledMuted, null).invoke(it, null)
    }
}
