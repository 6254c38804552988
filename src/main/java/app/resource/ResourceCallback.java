package app.resource;

/** Told when a resource finished loading. */
public interface ResourceCallback {
    void onSuccess();
}
