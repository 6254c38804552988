package app.cache

/** A cached resource and how long (ms) it may stay. */
class CacheEntry {
    @JvmField
    var timeout: Long = 0L

    @JvmField
    var resource: Any? = null
}
