package app.control

import androidx.compose.runtime.MutableState
import app.device.Game
import app.device.Point
import com.solrilio.app.MainActivity

suspend fun ScoresLoader(activity: MainActivity, threshold: Float, limit: Int, tetris: Game, ghostRun: MutableState<List<Point>>) {
    val scoreNumber = tetris.history.toList()
    activity.scores.saveRun(
        time = threshold,
        score = limit,
        path = scoreNumber
    )
    // Loaded only after saveRun returns, so the read follows the save.
    ghostRun.value = activity.scores.loadGhost()
}
