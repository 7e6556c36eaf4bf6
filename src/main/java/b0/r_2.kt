package b0

class r_2(private val e: s_2) {
    /** Runs the owner's stored handler, passing the owner itself. */
    suspend fun run() {
        // Suspends until the handler returns; anything it throws reaches the caller.
        e.t(e)
    }
}
