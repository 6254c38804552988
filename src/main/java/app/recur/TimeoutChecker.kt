package app.recur

/** Tells whether a time (milliseconds) is contained in a rule's set. */
interface TimeoutChecker {
    fun containsTimestamp(time: Long): Boolean
}
