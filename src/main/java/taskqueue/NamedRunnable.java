package taskqueue;

/**
 * A named repeating task: run() calls cleanup() until it answers -1 (nothing left to do) or the
 * task is cancelled, waiting the nanoseconds it answers between calls. The running thread carries
 * the task's name.
 */
public abstract class NamedRunnable implements Runnable {

    public final String name;
    public final boolean cancelable;
    volatile boolean cancelled;

    public NamedRunnable(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    /** Does one round of work; answers the nanoseconds until the next round, or -1 to stop. */
    public abstract long cleanup();

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            while (!cancelled) {
                long waitNanos = cleanup();
                if (waitNanos == -1L) {
                    return;
                }
                if (waitNanos > 0L) {
                    Thread.sleep(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
                }
            }
        } catch (InterruptedException ignored) {
            thread.interrupt();
        } finally {
            thread.setName(oldName);
        }
    }
}
