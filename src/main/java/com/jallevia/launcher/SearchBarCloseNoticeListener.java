/*
 * On a long press, shows a dialog that asks whether to remove the search bar. Remove goes to
 * LauncherDialogListener mode 2, which calls Launcher.removeSearchBar. Cancel goes to
 * UsageAccessDialogListener mode 1, which logs a cancel event and dismisses.
 */
package com.jallevia.launcher;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.x.launcher.R;
import com.jallevia.launcher.setting.data.SettingData;

public final class SearchBarCloseNoticeListener implements View.OnLongClickListener {
	
	public final Launcher launcher;
	
	public SearchBarCloseNoticeListener(Launcher launcher)
	{
		this.launcher = launcher;
	}
	
	@Override
	public final boolean onLongClick(View view)
	{
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(launcher, R.style.LibTheme_MD_Dialog_Round);
		builder.setTitle(R.string.search_bar_close_notice_title);
		TextView textMsg = new TextView(launcher);
		textMsg.setText(launcher.getResources().getString(R.string.search_bar_close_notice_message));
		// The single-argument setTextSize is in sp, while setPadding below is in raw pixels.
		textMsg.setTextSize(15.0F);
		textMsg.setPadding(20, 10, 10, 20);
		// Text is forced black only when night mode is off; in night mode the theme's colour is
		// kept.
		if (!SettingData.getNightModeEnable(launcher)) {
			textMsg.setTextColor(Color.BLACK);
		}
		builder.setView(textMsg);
		builder.setPositiveButton(R.string.search_bar_close_notice_remove, new LauncherDialogListener(launcher, 2));
		builder.setNegativeButton(R.string.cancel, new UsageAccessDialogListener(launcher, 1)).show();
		// Returning false reports the long click as not consumed, although the dialog has already
		// been shown.
		return false;
	}
}
