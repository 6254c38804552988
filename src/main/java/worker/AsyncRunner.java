package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs background work one task at a time on a worker thread. */
public final class AsyncRunner {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AsyncRunner() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
