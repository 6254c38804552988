package taskqueue;

import java.util.concurrent.Executor;

/**
 * Runs one task at a time on an executor; a task scheduled while it already runs is not started
 * twice.
 */
public final class TaskQueue {

    private final Executor executor;
    private NamedRunnable running;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void schedule(NamedRunnable task) {
        task.cancelled = false;
        if (running == task) {
            return;
        }
        running = task;
        executor.execute(() -> {
            try {
                task.run();
            } finally {
                synchronized (TaskQueue.this) {
                    if (running == task) {
                        running = null;
                    }
                }
            }
        });
    }

    /** Stops the cancelable task after its current round. */
    public synchronized void cancelAll() {
        if (running != null && running.cancelable) {
            running.cancelled = true;
            running = null;
        }
    }
}
