package com.jallevia.launcher;

/** The drop target that removes items; tells what a drag object holds. */
public class DeleteDropTarget {

    /** The dragged item is a folder on the home screen (not in the dock). */
    public static boolean isWorkspaceFolder(DropTarget.DragObject d) {
        return d != null && d.dragInfo instanceof FolderInfo && ((FolderInfo) d.dragInfo).container != ItemInfo.CONTAINER_HOTSEAT;
    }
}
