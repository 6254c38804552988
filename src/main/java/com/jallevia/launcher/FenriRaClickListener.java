package com.jallevia.launcher;

import android.view.View;

/**
 * Hands clicks to FenriRaLayout with the FolderIcon fixed at construction, ignoring the
 * clicked view.
 */
public final class FenriRaClickListener implements View.OnClickListener {
	
	public final FenriRaLayout layout;
	public final FolderIcon folderIcon;
	
	public FenriRaClickListener(FenriRaLayout fenriRaLayout, FolderIcon targetFolderIcon)
	{
		layout = fenriRaLayout;
		folderIcon = targetFolderIcon;
	}
	
	@Override
	public final void onClick(View view)
	{
		FenriRaLayout.onFolderIconClick(layout, folderIcon);
	}
}
