package app.common;

/** A piece of work handed around to be run later (DispatchRunnable action 25 runs it). */
public interface TaskHandle {
    void execute();
}
