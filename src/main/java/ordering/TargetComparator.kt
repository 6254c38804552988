package ordering

/**
 * Orders service targets. Targets carry no priority here, so every pair compares equal and the
 * stable sort keeps their order.
 */
class TargetComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = 0
}
