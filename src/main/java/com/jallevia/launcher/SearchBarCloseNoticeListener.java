package com.jallevia.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.x.launcher.R;
import com.jallevia.launcher.setting.data.SettingData;

/**
 * A long press asks whether to remove the search bar. Remove goes to LauncherDialogListener mode 2
 * and cancel to UsageAccessDialogListener mode 1.
 */
public final class SearchBarCloseNoticeListener implements View.OnLongClickListener {
	
	public final Launcher launcher;
	
	public SearchBarCloseNoticeListener(Launcher launcher)
	{
		this.launcher = launcher;
	}
	
	@Override
	public final boolean onLongClick(View view)
	{
		BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
		Launcher mActivity = launcher;
		mActivity.getClass();
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mActivity, R.style.LibTheme_MD_Dialog_Round);
		builder.setTitle(R.string.search_bar_close_notice_title);
		TextView textMsg = new TextView(mActivity);
		textMsg.setText(mActivity.getResources().getString(R.string.search_bar_close_notice_message));
		textMsg.setTextSize(15.0F);
		textMsg.setPadding(20, 10, 10, 20);
		if (!SettingData.getNightModeEnable(mActivity)) {
			// -16777216 is opaque black (0xFF000000), applied only outside night mode.
			textMsg.setTextColor(-16777216);
		}
		builder.setView(textMsg);
		builder.setPositiveButton(R.string.search_bar_close_notice_remove, new LauncherDialogListener(mActivity, 2));
		builder.setNegativeButton(R.string.cancel, new UsageAccessDialogListener(mActivity, 1)).show();
		// Returning false reports the long press as not consumed.
		return false;
	}
}
