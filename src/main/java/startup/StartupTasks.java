package startup;

import java.util.ArrayList;

/** Work queued for the launcher's deferred start-up; runPending runs and drops it. */
public final class StartupTasks {
    private static final StartupTasks sInstance = new StartupTasks();
    private static final ArrayList<Runnable> sPending = new ArrayList<>();

    private StartupTasks() {
    }

    public static StartupTasks getInstance() {
        return sInstance;
    }

    /** Queues a task for the next runPending. */
    public static void add(Runnable task) {
        synchronized (sPending) {
            sPending.add(task);
        }
    }

    public static void runPending() {
        ArrayList<Runnable> tasks;
        synchronized (sPending) {
            tasks = new ArrayList<>(sPending);
            sPending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
