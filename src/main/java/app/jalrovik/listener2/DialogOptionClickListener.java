/*
 * Handles a choice made in a dialog list by dispatching on kind. Kind 0 saves the chosen theme
 * sort order and reloads the latest-themes view. Kinds 1 and 2 hand the click to static preference
 * handlers of two settings screens, and other kinds start an icon configuration task in the
 * background. The three Object fields are cast inside each handler, so their types must match the
 * kind given to the constructor or a ClassCastException follows at click time.
 */
package app.jalrovik.listener2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.startup.IconConfigTask;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.theme.store.ThemeLatestView;
import com.jallevia.launcher.LauncherSetting;
import com.jallevia.launcher.setting.pref.DesktopPrefActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import prefs.PreferenceEditor;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * {@code 0} for {@link ThemeLatestFragment}<br>
     * {@code 1} for {@link LauncherSetting}<br>
     * {@code 2} for {@link DesktopPrefActivity}<br>
     * other values for {@link HomeActivity}
     */
    public final int kind;
    public final Object target;
    public final Object subject;
    public final Object extra;

    /**
     * For kind 0, pass the int[] ids, a FragmentActivity and a ThemeLatestFragment. For kinds 1 and
     * 2, pass the settings screen, a Preference and an Activity. Otherwise pass a HomeActivity, a
     * Context and an IconConfig.
     */
    public DialogOptionClickListener(final Object target, final int kind, final Object subject, final Object extra) {
        this.kind = kind;

        this.target = target;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Type
        switch (kind) {
            case 0:
                // Only kind 0 uses which, as an index into the ids array.
                this.onSort(which, dialog);
                break;

            case 1:
                LauncherSetting.onPreferenceDialogClick((LauncherSetting) this.target, (Preference) this.subject, (Activity) this.extra, dialog);
                break;

            case 2:
                DesktopPrefActivity.onPreferenceDialogClick((DesktopPrefActivity) this.target, (Preference) this.subject, (Activity) this.extra, dialog);
                break;

            default:
                // The default branch ignores which and does not dismiss the dialog itself.
                this.onApps();
                break;
        }
    }

    private void onSort(final int position, final DialogInterface dialog) {
        final int[] ids = (int[]) this.target;
        // which must be a row index inside ids; a button constant such as
        // DialogInterface.BUTTON_POSITIVE (-1) would throw ArrayIndexOutOfBoundsException.
        // Example: ids {7, 9} and which 1 stores 9.
        final int id = ids[position];

        final FragmentActivity activity = (FragmentActivity) this.subject;

        final PreferenceEditor editor = PreferenceEditor.getInstance(activity);
        editor.putInt(id, "store_pref_file", "theme_latest_sort");
        // The value is committed before the reload is started, so it is already saved when the
        // view reloads.
        editor.commit();

        final ThemeLatestFragment themeLatestHolder = (ThemeLatestFragment) this.extra;
        final ThemeLatestView themeLatestView = themeLatestHolder.themeLatestView;
        // With no view attached the sort is still saved and the dialog still closes.
        if (themeLatestView != null) {
            themeLatestView.loadThemesFromConfig();
        }

        dialog.dismiss();
    }

    private void onApps() {
        final HomeActivity home = (HomeActivity) this.target;
        final Context context = (Context) this.subject;
        final IconConfig config = (IconConfig) this.extra;

        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(home);

        // The task runs on the IO dispatcher inside the activity's lifecycle scope, so it is
        // cancelled if the activity is destroyed first.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IconConfigTask(context, config, null));
    }
}
