// Stand-in for WorkManager's WorkerKt (WorkManager is not on the class path). Called members only.
package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class WorkerKt {
    private WorkerKt() {
    }

    /** Runs the block on the executor and completes the future with its result. */
    public static Object c(Executor executor, Function0 block, CallbackToFutureAdapter.Completer completer) {
        executor.execute(() -> {
            try {
                completer.set(block.invoke());
            } catch (Throwable t) {
                completer.setException(t);
            }
        });
        return "Worker future";
    }
}
