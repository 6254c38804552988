/*
 * Builds its page in code: a vertical column of the sort button, the rows container and the
 * recommendation button. When the view is created, wallpapers are loaded into wallpaperList and
 * drawn into rows. applySort later sorts a list and redraws it into the same rows, so onCreateView
 * must have run first.
 */
package app.jalrovik.listener2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.iconmark.DispatchClickListener;
import app.recommend.RecommendSection;
import com.model.x.launcher.R;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.LiveWallpaperSort;

import java.util.ArrayList;

import wallpaper.LiveWallpaperItem;

/** The live-wallpaper page of the wallpaper store: its sort button, the live wallpapers, and the recommendations. */
public class LiveWallpaperFragment extends Fragment {
    public final ArrayList<LiveWallpaperItem> wallpaperList = new ArrayList<>();
    /**
     * Null until onCreateView sets it.
     */
    public LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button sort = new Button(requireContext());
        sort.setId(R.id.live_wallpaper_sort);
        sort.setText(R.string.theme_sort);
        sort.setOnClickListener(new DispatchClickListener(this, 1));
        root.addView(sort);
        rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows);
        Button more = new Button(requireContext());
        more.setId(R.id.wallpaper_recommend_more);
        more.setText(R.string.wallpaper_recommend_title);
        // RecommendSection gets the hosting activity, cast to AppCompatActivity, and the same rows
        // container that the wallpapers fill.
        more.setOnClickListener(new DispatchClickListener(new RecommendSection((AppCompatActivity) requireActivity(), rows), 5));
        root.addView(more);
        // Runs after rows is attached between the two buttons.
        LiveWallpaperActivity.loadWallpapers(requireContext(), wallpaperList, rows);
        return root;
    }

    /**
     * Static, so the caller names the fragment whose rows show the sorted list.
     */
    public static void applySort(LiveWallpaperFragment fragment, ArrayList<LiveWallpaperItem> list, int sortType) {
        LiveWallpaperSort.sort(list, sortType);
        LiveWallpaperActivity.showWallpapers(fragment.rows, list);
    }
}
