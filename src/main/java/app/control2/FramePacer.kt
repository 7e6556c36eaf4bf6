package app.control2

/** Fixed-period ticks: the first is due at [startNanos], then one every [periodNanos]. */
class FramePacer(startNanos: Long, private val periodNanos: Long) {
    private var nextNanos = startNanos

    /** The tick times due by [nowNanos] that no earlier drain returned, oldest first. */
    fun drain(nowNanos: Long): List<Long> {
        val due = ArrayList<Long>()
        while (nextNanos <= nowNanos) {
            due.add(nextNanos)
            nextNanos += periodNanos
        }
        return due
    }
}
