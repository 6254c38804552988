package app.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a GL surface user; its release runs once the user is collected. */
public class ResourceReference extends WeakReference<Object> {
    public final Runnable release;

    public ResourceReference(Object referent, ReferenceQueue<Object> queue, Runnable release) {
        super(referent, queue);
        this.release = release;
    }
}
