/*
 * Finishes a folder snap in two stages, built the same way as FolderDropRunnable. Mode 0 scrolls
 * the workspace to folderInfo.screenId and passes a mode-1 copy as the callback. Mode 1 calls
 * FolderIcon.completeSnap. The constructor's argument order decides which mode an instance gets.
 */
package com.jallevia.launcher;

public final class FolderSnapRunnable implements Runnable {
	
	public final int mode;
	public final FolderIcon folderIcon;
	public final CellLayout cellLayout;
	public final Workspace workspace;
	public final FolderInfo folderInfo;
	/**
	 * The same array object is passed on to the mode-1 copy.
	 */
	public final int[] cellPosition;
	
	/**
	 * Argument order folderIcon, cellLayout, workspace gives mode 1, the completing stage.
	 */
	public FolderSnapRunnable(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace, FolderInfo folderInfo, int[] refreshXY)
	{
		this.mode = 1;
		this.folderIcon = folderIcon;
		this.cellLayout = cellLayout;
		this.workspace = workspace;
		this.folderInfo = folderInfo;
		this.cellPosition = refreshXY;
	}
	
	/**
	 * Argument order folderIcon, workspace, folderInfo gives mode 0, the scrolling stage.
	 */
	public FolderSnapRunnable(FolderIcon folderIcon, Workspace workspace, FolderInfo folderInfo, CellLayout cellLayout, int[] refreshXY)
	{
		this.mode = 0;
		this.folderIcon = folderIcon;
		this.workspace = workspace;
		this.folderInfo = folderInfo;
		this.cellLayout = cellLayout;
		this.cellPosition = refreshXY;
	}
	
	@Override
	public final void run()
	{
		switch (mode)
		{
			default:
				FolderIcon.completeSnap(folderIcon, cellLayout, workspace, folderInfo, cellPosition);
				break;
			case 0:
				long screenId = folderInfo.screenId;
				// Once the workspace reaches the folder's screen, this runs again in mode 1
				workspace.snapToScreenId(screenId, new FolderSnapRunnable(folderIcon, cellLayout, workspace, folderInfo, cellPosition));
				break;
		}
	}
}
