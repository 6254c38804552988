/*
 * The constructor reads the photo uri saved under "pref_photo_frame_uri_" plus the widget id and
 * shows it in photoView. init() builds that view as a centre-cropped ImageView that fills the
 * widget container, with the frame drawable behind it.
 */
package photoframe;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;

/** The photo frame widget (8087): the photo kept for its widget id inside a frame, or the empty frame. */
public class ConstantsHolder extends OSBasicWidget {
    public final int widgetId;
    public ImageView photoView;

    public ConstantsHolder(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;
        // Widget 12 reads "pref_photo_frame_uri_12"; with no value saved, only the frame
        // background shows.
        String uri = mLauncher.getSharedPrefs().getString("pref_photo_frame_uri_" + widgetId, null);
        if (uri != null) {
            // Needs photoView to exist already, and in this class only init() creates it.
            photoView.setImageURI(Uri.parse(uri));
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.photo_frame_widget);
    }

    @Override
    public void init() {
        super.init();
        photoView = new ImageView(getContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photoView.setBackgroundResource(R.drawable.widget_preview_photo_frame);
        mWidgetContainer.addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
