/*
 * Collects the flow into the scope while the lifecycle is at least lifecycleState;
 * repeatOnLifecycle cancels collection below that state and restarts it on return.
 */
package app.scores.sync

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleFlowCollector(scope: ProduceStateScope<Any?>, lifecycle: Lifecycle, lifecycleState: Lifecycle.State, coroutineContext: CoroutineContext, flow: Flow<Any?>) {
    lifecycle.repeatOnLifecycle(lifecycleState) {
        ConditionalFlowCollector(coroutineContext, flow, scope)
    }
}
