/*
 * Saves a finished run's time, score and game history through the activity's scores, then loads
 * the ghost into the given state once saving returns.
 */
package app.control

import androidx.compose.runtime.MutableState
import app.device.Game
import app.device.Point
import com.solrilio.app.MainActivity

suspend fun ScoresLoader(activity: MainActivity, time: Float, score: Int, game: Game, ghostRun: MutableState<List<Point>>) {
    val path = game.history.toList()
    activity.scores.saveRun(
        time = time,
        score = score,
        path = path
    )
    ghostRun.value = activity.scores.loadGhost()
}
