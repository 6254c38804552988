/*
 * Wraps a File that never changes. resolve returns a new handle for a child path and leaves the
 * original handle as it was.
 */
package storage;

import java.io.File;

/** A path of the image loader's storage. */
public final class DiskCacheHandle {
    private final File file;

    public DiskCacheHandle(File file) {
        this.file = file;
    }

    public DiskCacheHandle resolve(String child) {
        return new DiskCacheHandle(new File(file, child));
    }

    public File toFile() {
        return file;
    }
}
