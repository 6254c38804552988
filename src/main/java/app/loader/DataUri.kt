package app.loader

/**
 * A loader uri; its companion holds the extras key that switches service-provided components.
 */
class DataUri {
    companion object {
        @JvmField
        val servicesEnabledKey: Any = "serviceLoaderEnabled"
    }
}
