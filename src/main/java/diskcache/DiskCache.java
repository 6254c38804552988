package diskcache;

/** The image loader's disk cache. */
public final class DiskCache {
}
