package app.task;

/** Holds the status of one background task. */
public class StatusTracker {
    public volatile TaskStatus status = TaskStatus.PENDING;

    public void updateStatus(TaskStatus status) {
        this.status = status;
    }
}
