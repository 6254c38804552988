package themelist;

import app.themelist.CategorySpanSizeLookup;
import com.welrovan.theme.store.ThemeSearchMainActivity;

/** Search results of the wallpaper store: the matching wallpapers, two columns, and an end line across both. */
public class OtherAdapter extends ThemeAdapter {

    public OtherAdapter(ThemeSearchMainActivity activity) {
        super(activity, new CategorySpanSizeLookup(activity));
    }

    @Override
    int resultCount() {
        return activity.searchOthers.size();
    }

    @Override
    String resultName(int position) {
        return activity.searchOthers.get(position).name;
    }

    @Override
    String resultPreview(int position) {
        return activity.searchOthers.get(position).preview;
    }
}
