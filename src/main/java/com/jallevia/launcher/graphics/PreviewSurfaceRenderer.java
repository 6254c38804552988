package com.jallevia.launcher.graphics;

import java.util.ArrayList;

/** Renders the launcher preview surface; work queued before the surface is ready waits in pending. */
public class PreviewSurfaceRenderer {
    public final ArrayList<Runnable> pending = new ArrayList<>();

    /** Runs the queued preview work once and empties the queue. */
    public static void runPending(PreviewSurfaceRenderer renderer) {
        ArrayList<Runnable> work = new ArrayList<>(renderer.pending);
        renderer.pending.clear();
        for (Runnable r : work) {
            r.run();
        }
    }

    /** Drops the preview work still queued. */
    public void destroy() {
        pending.clear();
    }
}
