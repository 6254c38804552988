package themelist;

import app.jalrovik.listener2.ActionClickListener;
import app.themelist.CategorySpanSizeLookup;
import com.welrovan.theme.store.ThemeSearchMainActivity;

/**
 * Search results of the wallpaper store: the matching wallpapers, two columns, and an end line across both; a tap
 * opens the wallpaper's detail (ActionClickListener kind 10).
 */
public class WallpaperSearchAdapter extends ThemeAdapter {

    public WallpaperSearchAdapter(ThemeSearchMainActivity activity) {
        super(activity, new CategorySpanSizeLookup(activity));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position < resultCount()) {
            holder.itemView.setOnClickListener(new ActionClickListener(10, this, activity.searchOthers.get(position)));
        }
    }

    @Override
    int resultCount() {
        return activity.searchOthers.size();
    }

    @Override
    String resultName(int position) {
        return activity.searchOthers.get(position).wallpaperName;
    }

    @Override
    String resultPreview(int position) {
        return activity.searchOthers.get(position).WallpaperThumbUri;
    }
}
