package storage;

/** Settings of the image loader's disk cache. */
public final class ImageLoaderConfig {
}
