package app.check

import java.util.Arrays

object Preconditions {
    /** The value, which must not be null. */
    @JvmStatic
    fun <T> checked(value: T?): T = requireNotNull(value)

    /** Position of key in the sorted keys, or (-(insertion point) - 1) when it is not there. */
    @JvmStatic
    fun binarySearch(key: Int, keys: IntArray?): Int = Arrays.binarySearch(keys!!, key)
}
