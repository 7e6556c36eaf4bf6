package app.control

import androidx.compose.runtime.MutableState
import app.device.Game
import com.solrilio.app.MainActivity

suspend fun ScoresLoader(activity: MainActivity, threshold: Float, limit: Int, tetris: Game, ghostRun: MutableState<List<GameScore>>) {
    val scoreNumber = tetris.history.toList()
    activity.scores.saveRun(
        threshold = threshold,
        limit = limit,
        history = scoreNumber
    )
    // Loaded only after saveRun returns, so the read follows the save.
    ghostRun.value = activity.scores.loadGhost()
}
