package app.task;

/** A step of a background task; TaskRunnable marks its owner finished (kind 2). */
public class StatusCallback {
    public final StatusTracker owner;

    public StatusCallback(StatusTracker owner) {
        this.owner = owner;
    }
}
