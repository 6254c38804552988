package com.jallevia.launcher;

/** The dock: one page of icons. */
public class Hotseat {
    private final CellLayout mContent;

    Hotseat(CellLayout content) {
        mContent = content;
    }

    public CellLayout getCurLayout() {
        return mContent;
    }
}
