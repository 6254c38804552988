package support

import java.util.Collections

object Lists {
    /** A read-only copy, so later changes to [list] don't reach the registry. */
    @JvmStatic
    fun <T> freeze(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
