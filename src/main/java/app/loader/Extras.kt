/*
 * Holds read-only key-value data.
 */
package app.loader

import java.util.Collections

/**
 * Immutable key-value data.
 */
data class Extras(
    @JvmField val data: Map<Any, Any?>,
) {
    companion object {
        @JvmField
        val EMPTY = Extras(
            LinkedHashMap<Any, Any?>().let { map ->
                when (map.size) {
                    0 -> emptyMap()
                    1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
                    else -> Collections.unmodifiableMap(LinkedHashMap(map))
                }
            }
        )
    }
}
