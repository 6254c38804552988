/*
 * Builds the sheet's content in code as a vertical list. A title row comes first, then one text
 * row for each wallpaper in FavoriteStore.allWallpapers, and each of those rows opens that
 * wallpaper's detail page when tapped.
 */
package app.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.x.launcher.R;

/** The wallpaper recommendation sheet of a home-feed section. */
public class WallpaperRecommendSheet extends BottomSheetDialogFragment {
    /** The section the sheet was opened from. */
    public View sectionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setId(R.id.wallpaper_recommend_title);
        title.setText(R.string.wallpaper_recommend_title);
        content.addView(title);
        // The store's wallpapers; a tap opens one.
        for (beans.LiveWallpaperItem item : favorites.FavoriteStore.allWallpapers) {
            TextView row = new TextView(requireContext());
            row.setText(item.wallpaperName);
            // Each lambda captures its own item, so a tap opens that row's wallpaper;
            // requireContext runs at tap time and throws if the sheet is no longer attached.
            row.setOnClickListener(v -> navigation.WallpaperNavigator.openWallpaperDetail(requireContext(), item));
            content.addView(row);
        }
        // With an empty store the returned list holds only the title.
        return content;
    }
}
