package app.framewidget;

import app.frameedit.FrameHolder;

/** Lays out the frame editor for its chosen frame (TaskRunnable kind 22). */
public class FrameLoadTask {
    public final FrameHolder editor;

    public FrameLoadTask(FrameHolder editor) {
        this.editor = editor;
    }
}
