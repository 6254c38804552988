package com.jallevia.launcher;

import android.content.Context;

/** A folder's pages when its shortcuts don't fit on one grid: pages of mGridCountX x mGridCountY cells. */
public class FolderPagedView extends Workspace {
    public final int mGridCountX;
    public final int mGridCountY;

    public FolderPagedView(Context context, int countX, int countY) {
        super(context, null);
        mGridCountX = countX;
        mGridCountY = countY;
    }

    CellLayout getPage(int index) {
        CellLayout page = getOrCreateScreen(index);
        page.setGridSize(mGridCountX, mGridCountY);
        return page;
    }
}
