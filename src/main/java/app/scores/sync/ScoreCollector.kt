package app.scores.sync

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/** Sets each emitted value on the produce-state scope; [kind] tells in-place (0) and switched (1) collection apart. */
class ScoreCollector(private val scope: ProduceStateScope<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
