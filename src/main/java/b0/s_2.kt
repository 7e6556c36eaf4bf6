package b0

/** Owner of a suspending handler that is passed the owner itself when [r_2] runs it. */
class s_2(val t: suspend (s_2) -> Unit)
