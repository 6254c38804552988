package com.jallevia.launcher;

/** Something a dragged item can be dropped on; DragObject carries what is being dragged. */
public interface DropTarget {

    /** The item under the user's finger: its model info. */
    class DragObject {
        public Object dragInfo;

        public DragObject(Object dragInfo) {
            this.dragInfo = dragInfo;
        }
    }
}
