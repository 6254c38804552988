package background;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread and then its follow-up on the main thread. */
public final class AsyncTasks {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncTasks() {
    }

    public static void execute(Runnable work, Runnable then) {
        EXECUTOR.execute(() -> {
            work.run();
            MAIN.post(then);
        });
    }
}
