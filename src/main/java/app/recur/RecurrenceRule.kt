package app.recur

/** A recurrence rule: the sorted values of each of its parts. */
class RecurrenceRule {
    private val parts = HashMap<RuleField, IntArray>()

    fun get(field: RuleField): IntArray? = parts[field]
}
