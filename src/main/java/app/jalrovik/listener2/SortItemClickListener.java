/*
 * Saves a sort choice picked from a dialog list and reapplies it to the screen that opened the
 * dialog. The type field selects the screen: 0 a live wallpaper fragment, 1 a live wallpaper
 * activity, other values a theme tab activity. Each handler casts target to match, stores
 * ids[position] in the shared preference file, refreshes the screen and then dismisses the dialog.
 */
package app.jalrovik.listener2;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeTabActivity;

import prefs.PreferenceEditor;

public final class SortItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;
    public final int[] ids;
    public final AlertDialog dialog;

    /**
     * For type 1 the target must be a LiveWallpaperActivity, and for values other than 0 and 1 a
     * ThemeTabActivity; type 0 expects the fragment constructor below.
     */
    public SortItemClickListener(final AppCompatActivity target, final int[] ids, final AlertDialog dialog, final int type) {
        this.type = type;

        this.target = target;
        this.ids = ids;
        this.dialog = dialog;
    }

    /**
     * Fixes type 0, so this constructor always routes clicks to loadGroup.
     */
    public SortItemClickListener(final int[] ids, final LiveWallpaperFragment target, final AlertDialog dialog) {
        this.type = 0;

        this.ids = ids;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // type
        switch (type) {
            case 0:
                this.loadGroup(position);
                break;

            case 1:
                this.loadSort(position);
                break;

            default:
                this.loadTheme(position);
                break;
        }
    }

    private void loadGroup(final int position) {
        // Fragment
        final int id = ids[position];

        final LiveWallpaperFragment fragment = (LiveWallpaperFragment) target;
        final Context context = fragment.requireContext();

        // The clicked row's sort value is stored as the new sort order
        final PreferenceEditor editor = PreferenceEditor.getInstance(context);
        editor.putInt(id, "store_pref_file", "live_wallpaper_sort");
        editor.commit();

        // The list is re-sorted with the same value just saved.
        LiveWallpaperFragment.applySort(fragment, fragment.wallpaperList, id);

        dialog.dismiss();
    }

    private void loadSort(final int position) {
        // Livewallpaper
        final int id = ids[position];

        final LiveWallpaperActivity activity = (LiveWallpaperActivity) target;

        final PreferenceEditor editor = PreferenceEditor.getInstance(activity);
        // Same key as loadGroup, so the fragment and the activity share one saved live wallpaper
        // sort order.
        editor.putInt(id, "store_pref_file", "live_wallpaper_sort");
        editor.commit();

        LiveWallpaperActivity.applySort(activity, activity.wallpaperList, id);

        dialog.dismiss();
    }

    private void loadTheme(final int position) {
        final int id = ids[position];

        final ThemeTabActivity activity = (ThemeTabActivity) target;

        final PreferenceEditor editor = PreferenceEditor.getInstance(activity);
        // Same key DialogOptionClickListener writes, so both paths set one theme sort order.
        editor.putInt(id, "store_pref_file", "theme_latest_sort");
        editor.commit();

        final ThemeLatestView themeLatestView = activity.themeLatestView;
        // Without a view the choice is still saved and the dialog still closes.
        if (themeLatestView != null) {
            themeLatestView.loadThemesFromConfig();
        }

        dialog.dismiss();
    }
}
