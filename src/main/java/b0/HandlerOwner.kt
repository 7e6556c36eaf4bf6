package b0

/** Owner of a suspending handler that is passed the owner itself when [HandlerRunner] runs it. */
class HandlerOwner(val handler: suspend (HandlerOwner) -> Unit)
