package app.recur

/** Tells whether a time (milliseconds) is contained in a rule's set. */
interface TimestampFilter {
    fun containsTimestamp(time: Long): Boolean
}
