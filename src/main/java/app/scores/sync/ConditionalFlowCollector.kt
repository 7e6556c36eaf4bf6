/*
 * Collects a flow into a produceState scope, either in the caller's coroutine or, for a non-empty
 * context, inside withContext via ScoreFlowCollector.
 */
package app.scores.sync

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun ConditionalFlowCollector(context: CoroutineContext, flow: Flow<Any?>, scope: ProduceStateScope<Any?>) {
    // Without an extra context the flow is collected in place.
    val emptyContext = context == EmptyCoroutineContext
    when {
        emptyContext -> flow.collect(ScoreCollector(scope, 0))
        else -> withContext(context) {
            ScoreFlowCollector(flow, scope)
        }
    }
}
