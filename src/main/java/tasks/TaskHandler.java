package tasks;

/** Starts tasks. */
public interface TaskHandler {
    void start(Task task);
}
