package util

object ServiceTargets {
    /** Fetcher targets provided as services; none are registered in this app. */
    @JvmField
    val fetchers: Lazy<List<Any?>> = lazy { emptyList<Any?>() }
}
