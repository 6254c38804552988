package app.task;

/** A step of a background task; TaskRunnable marks its owner finished (kind 1). */
public class StatusRunnable {
    public final StatusTracker owner;

    public StatusRunnable(StatusTracker owner) {
        this.owner = owner;
    }
}
