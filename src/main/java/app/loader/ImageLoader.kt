package app.loader

/**
 * The image loader; [ComponentRegistryBuilder] is its implementation.
 */
interface ImageLoader
