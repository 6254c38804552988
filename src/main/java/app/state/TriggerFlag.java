package app.state;

/** A flag a posted step sets once it ran (TaskRunnable kind 26). */
public class TriggerFlag {
    public volatile boolean triggered;
}
