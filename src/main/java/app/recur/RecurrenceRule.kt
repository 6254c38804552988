package app.recur

/** A recurrence rule: the sorted values of each of its parts. */
class RecurrenceRule {
    private val parts = HashMap<RuleField, IntArray>()

    fun set(field: RuleField, values: IntArray) {
        parts[field] = values.sortedArray()
    }

    fun get(field: RuleField): IntArray? = parts[field]
}
