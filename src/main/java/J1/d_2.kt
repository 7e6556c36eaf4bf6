package J1

import kotlinx.coroutines.CoroutineScope

/** A composition's CoroutineScope under the name the control classes use; it delegates to [scope]. */
class d_2(scope: CoroutineScope) : CoroutineScope by scope
