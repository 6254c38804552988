package diskcache;

import storage.DiskCacheHandle;
import storage.ImageLoaderConfig;

/** Sets up a disk cache of at most maxSize bytes in directory. */
public final class DiskCacheInitializer {
    public final ImageLoaderConfig config;
    public final DiskCacheHandle directory;
    public final long maxSize;

    public DiskCacheInitializer(ImageLoaderConfig config, DiskCacheHandle directory, long maxSize) {
        this.config = config;
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
