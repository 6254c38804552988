package c2;

/** Told when a data load for an image request finishes: with the data, or with the failure. */
public interface LoadCallback {
    void onResult(Object data);

    void onLoadFailed(Exception error);
}
