package tasks;

/** A unit of work that is told when it starts. */
public interface Task {
    void onStart();
}
