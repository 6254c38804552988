package sync

/**
 * How often a waiting permit request spins before it suspends.
 */
object PermitDefaults {
    @JvmField
    val value: Int = 100
}
