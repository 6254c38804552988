/*
 * Wraps a WorkerWrapper call as a Callable: kind 0 returns the result of WorkerWrapper.c, and any
 * other kind returns that of WorkerWrapper.a, both given the same wrapper.
 */
package androidx.work.impl;

import java.util.concurrent.Callable;

public final class WorkerWrapperCall implements Callable {
    public final int kind;
    public final WorkerWrapper wrapper;

    public WorkerWrapperCall(WorkerWrapper wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return WorkerWrapper.c(this.wrapper);
            default:
                return WorkerWrapper.a(this.wrapper);
        }
    }
}
