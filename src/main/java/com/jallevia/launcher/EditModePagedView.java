/*
 * Fills a horizontal row with one tappable icon per app, sorted with the app drawer's comparator.
 * A tap opens a confirm dialog whose OK listener carries an EditModeTarget for that app.
 * Confirming asks that target to add the app to the workspace.
 */
package com.jallevia.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import com.model.x.launcher.R;
import java.util.ArrayList;

/**
 * The edit-mode panel below the workspace: every app as an icon; tapping one asks whether to add it to the
 * home screen.
 */
public class EditModePagedView extends LinearLayout {
    final Launcher mLauncher;

    public EditModePagedView(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        setOrientation(HORIZONTAL);
    }

    public void setApps(ArrayList<AppInfo> apps) {
        // Every call rebuilds the row from scratch, so calling it again doesn't duplicate icons.
        removeAllViews();
        // Sorts a copy, so the caller's list keeps its order.
        ArrayList<AppInfo> sorted = new ArrayList<>(apps);
        sorted.sort(AppsCustomizePagedView.getComparator(getContext()));
        for (AppInfo app : sorted) {
            BubbleTextView icon = new BubbleTextView(getContext());
            icon.setText(app.title);
            icon.setCompoundDrawablesWithIntrinsicBounds(null, new android.graphics.drawable.BitmapDrawable(getResources(), app.iconBitmap), null, null);
            icon.setTag(app);
            icon.setOnClickListener(v -> showAddDialog(new EditModeTarget(mLauncher, app)));
            // Each icon is 72dp wide, with its height set by its content.
            addView(icon, new LayoutParams(Utilities.pxFromDp(72, getResources().getDisplayMetrics()), LayoutParams.WRAP_CONTENT));
        }
    }

    AlertDialog showAddDialog(EditModeTarget target) {
        return new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.edit_mode_add_app, target.app.title))
                .setPositiveButton(android.R.string.ok, new PrefDialogClickListener(this, target, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The add dialog was confirmed: the app goes to the home screen. */
    public static void onEditModeDialogClick(EditModePagedView view, EditModeTarget target, DialogInterface dialog) {
        // addToWorkspace only posts the work to the model's worker thread, so the dialog closes
        // without waiting for it.
        target.addToWorkspace();
        dialog.dismiss();
    }
}
