package app.loader

/**
 * What an image loader is built from: its starting component registry and the request defaults.
 */
class LoaderOptions(
    @JvmField val registry: ComponentRegistry,
    @JvmField val defaults: LoaderDefaults,
)
