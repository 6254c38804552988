package app.launcher;

import java.lang.ref.ReferenceQueue;

import app.engine.ResourceReference;

/** Releases the GL resources of collected users; TaskRunnable kind 10 drains the queue on its own thread. */
public class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public void cleanupReference(ResourceReference reference) {
        reference.release.run();
    }
}
