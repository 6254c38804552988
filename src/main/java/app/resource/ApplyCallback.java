package app.resource;

/** Told whether applying a choice worked. */
public interface ApplyCallback {
    void onSuccess();

    void onError(Throwable error);
}
