package app.loader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs background work one task after another on a single worker thread. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
