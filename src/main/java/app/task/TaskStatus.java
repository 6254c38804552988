package app.task;

/** Where a background task stands. */
public enum TaskStatus {
    PENDING, RUNNING, FINISHED
}
