package b0

class HandlerRunner(private val owner: HandlerOwner) {
    /** Runs the owner's stored handler, passing the owner itself. */
    suspend fun run() {
        // Suspends until the handler returns; anything it throws reaches the caller.
        owner.handler(owner)
    }
}
