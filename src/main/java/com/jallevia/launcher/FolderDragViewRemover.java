package com.jallevia.launcher;

/** The task of DeferredTaskRunnable mode 0: remove this folder's view from the drag layer. */
public class FolderDragViewRemover {
    public final Folder folder;

    public FolderDragViewRemover(Folder folder) {
        this.folder = folder;
    }
}
