package app.recur

/** The parts of a recurrence rule. */
enum class RuleField {
    BYMONTH
}
