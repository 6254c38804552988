package androidx.work.impl;

import java.util.concurrent.Callable;

/**
 * Kind 0 calls c. Every other kind calls a on the same wrapper.
 */
public final class m implements Callable {
    public final int a;
    public final WorkerWrapper b;

    public m(WorkerWrapper wrapper, int kind) {
        this.a = kind;
        this.b = wrapper;
    }

    @Override
    public final Object call() {
        switch (a) {
            case 0:
                return WorkerWrapper.c(this.b);
            default:
                return WorkerWrapper.a(this.b);
        }
    }
}
