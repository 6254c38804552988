package support;

/** Told when loading ran out of memory. */
public interface MemoryErrorHandler {
    void onError(OutOfMemoryError error);
}
