/*
 * Forwards every click, whatever view was clicked, to OSAppLibraryLayout.handleClick with the
 * layout fixed at construction.
 */
package com.jallevia.launcher;

import android.view.View;

public final class OSAppLibraryClickListener implements View.OnClickListener {
	
	public final OSAppLibraryLayout layout;
	
	public OSAppLibraryClickListener(OSAppLibraryLayout appLibraryLayout)
	{
		layout = appLibraryLayout;
	}
	
	@Override
	public final void onClick(View view)
	{
		OSAppLibraryLayout.handleClick(layout);
	}
}
