package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.device.Point
import com.solrilio.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File

/** Preferences-backed high score and options repository. */
class ScoreStore(private val activity: MainActivity) {
    val BEST_TIME = floatPreferencesKey("best_time")
    val BEST_SCORE = intPreferencesKey("best_score")
    val MUTED = booleanPreferencesKey("muted")
    val CONTROL = stringPreferencesKey("control")
    val SENSITIVITY = floatPreferencesKey("sens")
    val CAL_X = floatPreferencesKey("cal_x")
    val CAL_Y = floatPreferencesKey("cal_y")
    val TUTORIAL_SHOWN = booleanPreferencesKey("tutorial")

    /**
     * Emits only the best time, 0f until a run has been saved.
     */
    val scores = activity.pathStore.data.map { prefs -> prefs[BEST_TIME] ?: 0f }

    /** Reads the stored best run path from ghost.csv, skipping malformed lines. */
    fun loadGhost(): List<Point> {
        val file = File(activity.filesDir, "ghost.csv")
        if (!file.exists()) return emptyList()
        // The whole file is read at once. Lines need two numeric fields and extra fields are
        // ignored, so "1.5,2,9" gives Point(1.5, 2).
        return file.readLines().mapNotNull { line ->
            val p = line.split(',')
            if (p.size >= 2) {
                val x = p[0].toFloatOrNull()
                val y = p[1].toFloatOrNull()
                if (x != null && y != null) Point(x, y) else null
            } else null
        }
    }

    /** Records a finished run; a new best time replaces the stored score and path. */
    suspend fun saveRun(time: Float, score: Int, path: List<Point>) {
        var improved = false
        // The compare and the write happen in one transactional edit, so two concurrent saves
        // cannot both record a best.
        activity.pathStore.edit { prefs ->
            if (time > (prefs[BEST_TIME] ?: 0f)) {
                improved = true
                prefs[BEST_TIME] = time
                prefs[BEST_SCORE] = score
            }
        }
        // The path is written only after the new best is committed. An empty path leaves the
        // previous ghost file untouched.
        if (improved && path.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                // Overwrites with one "x,y" line per point, the format loadGhost reads back.
                File(activity.filesDir, "ghost.csv").writeText(
                    path.joinToString("\n") { "${it.x},${it.y}" })
            }
        }
    }
}
