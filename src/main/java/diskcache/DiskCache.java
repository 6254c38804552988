package diskcache;

/** The image loader's disk cache, with the directory and size its initializer sets. */
public final class DiskCache {
    public final DiskCacheInitializer initializer;

    public DiskCache(DiskCacheInitializer initializer) {
        this.initializer = initializer;
    }
}
