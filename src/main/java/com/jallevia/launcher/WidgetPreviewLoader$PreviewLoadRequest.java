package com.jallevia.launcher;

/** One preview being loaded; once its view no longer shows it, its bitmap goes back to the loader's pool. */
public class WidgetPreviewLoader$PreviewLoadRequest {
    public final WidgetPreviewLoader outer;
    public final WidgetPreviewLoadTask mTask;

    WidgetPreviewLoader$PreviewLoadRequest(WidgetPreviewLoader loader, WidgetPreviewLoadTask task) {
        outer = loader;
        mTask = task;
    }

    /** Returns the task's bitmap to the pool (on the worker thread). */
    void cleanup() {
        if (mTask.mBitmapToRecycle != null) {
            LauncherModel.sWorker.post(new PostedStepRunnable(this, 18));
        }
    }
}
