/*
 * Collects the flow into the produceState scope, suspending until the flow completes.
 */
package app.scores.sync

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

suspend fun ScoreFlowCollector(flow: Flow<Any?>, scope: ProduceStateScope<Any?>) {
    flow.collect(ScoreCollector(scope, 1))
}
