package nativelib;

/** Locates the gif decoder's native library. */
public final class GifLibraryLocator {
}
