/*
 * Supplies service data on demand, chosen by kind: 0 returns the registry's service set, and any
 * other kind reads the fetcher targets.
 */
package app.loader

import ordering.TargetComparator
import registry.ServiceRegistry
import registry.ServiceSet
import util.ServiceTargets

class FetcherServices(@JvmField val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            // A value that is not a ServiceSet makes this cast throw ClassCastException.
            0 -> return ServiceRegistry.instance.value as ServiceSet
            else -> {
                // Targets are sorted with TargetComparator(4); an empty list returns a new empty
                // ArrayList.
                val targets = ServiceTargets.fetchers.value.sortedWith(TargetComparator(4))
                val result = ArrayList<Any?>()
                if (targets.isEmpty()) {
                    return result
                }
                // No entry can be used as a fetcher target, so the first one always fails the cast.
                if (targets[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type coil3.util.FetcherServiceLoaderTarget<kotlin.Any>"
                    )
                }
                throw ClassCastException()
            }
        }
    }
}
