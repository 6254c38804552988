package com.jallevia.launcher;

/** PLACEHOLDER (helper A writes the real one): only the member DeferredTaskRunnable uses. */
public final class FolderDragViewRemover {
    public final Folder folder;

    public FolderDragViewRemover(Folder folder) {
        this.folder = folder;
    }
}
