package tasks;

/** Told when a task stops. */
public interface TaskCallback {
    void stop(Task task);
}
