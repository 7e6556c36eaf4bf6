package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.device.ControlType
import app.device.Point
import com.solrilio.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/** Preferences-backed high score and options repository. */
class ScoreStore(@JvmField val activity: MainActivity) {
    @JvmField
    val BEST_TIME = floatPreferencesKey("best_time")
    @JvmField
    val BEST_SCORE = intPreferencesKey("best_score")
    @JvmField
    val MUTED = booleanPreferencesKey("muted")
    @JvmField
    val CONTROL = stringPreferencesKey("control")
    @JvmField
    val SENSITIVITY = floatPreferencesKey("sens")
    @JvmField
    val CAL_X = floatPreferencesKey("cal_x")
    @JvmField
    val CAL_Y = floatPreferencesKey("cal_y")
    @JvmField
    val TUTORIAL_SHOWN = booleanPreferencesKey("tutorial")

    /**
     * Emits only the best time, 0f until a run has been saved.
     */
    val scores = activity.pathStore.data.map { prefs -> prefs[BEST_TIME] ?: 0f }

    /** The saved records and settings, as [settingsOf] reads them. */
    val settings = activity.pathStore.data.map { prefs -> settingsOf(prefs) }

    /** The snapshot in [prefs]; what was never saved reads as 0, unmuted, TAP, sensitivity 1 and tutorial unseen. */
    fun settingsOf(prefs: Preferences) = PathSave(
        prefs[BEST_TIME] ?: 0f, prefs[BEST_SCORE] ?: 0, prefs[MUTED] ?: false,
        prefs[CONTROL]?.let { ControlType.valueOf(it) } ?: ControlType.TAP,
        prefs[SENSITIVITY] ?: 1f, prefs[CAL_X] ?: 0f, prefs[CAL_Y] ?: 0f, prefs[TUTORIAL_SHOWN] ?: false
    )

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

    /** Records a finished run; a time at least the best replaces it and the path, and the best score keeps the larger. */
    suspend fun saveRun(time: Float, score: Int, path: List<Point>) {
        val improved = Ref.BooleanRef()
        // The compare and the write happen in one transactional edit, so two concurrent saves
        // cannot both record a best.
        activity.pathStore.edit { prefs ->
            BestTimeUpdate(this@ScoreStore, time, improved, score, null).invoke(prefs, null)
        }
        // The path is written only after the new best is committed. An empty path leaves the
        // previous ghost file untouched.
        if (improved.element && path.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                // Overwrites with one "x,y" line per point, the format loadGhost reads back.
                GhostCsvWriter(this@ScoreStore, path, null).invoke(this, null)
            }
        }
    }
}
