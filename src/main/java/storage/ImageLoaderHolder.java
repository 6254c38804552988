package storage;

import java.io.File;

/** The image loader's shared settings and its storage root, the system temporary folder. */
public final class ImageLoaderHolder {
    private ImageLoaderHolder() {
    }

    public static final ImageLoaderConfig config = new ImageLoaderConfig();

    public static final DiskCacheHandle rootDirectory = new DiskCacheHandle(new File(System.getProperty("java.io.tmpdir")));
}
