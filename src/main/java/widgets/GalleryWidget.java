/*
 * A widget showing one user-chosen picture that fills its container with CENTER_CROP scaling. The
 * picture's URI is saved in the launcher's shared preferences under a key made from widgetId. The
 * constructor restores it from that key, a tap asks the launcher to pick a new image, and
 * setImageUri saves and shows the result.
 */
package widgets;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import com.jallevia.widget.OSBasicWidget;
import com.model.x.launcher.R;

/** A widget showing one picture the user chose; the choice is kept per widget id. */
public class GalleryWidget extends OSBasicWidget {
    /**
     * Part of the preference key, so each placed widget keeps its own picture; for example id 7
     * uses "pref_gallery_widget_uri_7".
     */
    public final long widgetId;
    private ImageView mImage;

    public GalleryWidget(Context context, long widgetId) {
        super(context, null);
        this.widgetId = widgetId;
        // mImage is only assigned in init(), so this needs init() to have run inside super(...). A
        // null result means no picture has been saved yet, and the image stays empty.
        String uri = mLauncher.getSharedPrefs().getString("pref_gallery_widget_uri_" + widgetId, null);
        if (uri != null) {
            mImage.setImageURI(Uri.parse(uri));
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.gallery_widget);
    }

    @Override
    public void init() {
        super.init();
        mImage = new ImageView(getContext());
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mWidgetContainer.addView(mImage);
        // Passes this widget so the launcher can return the chosen image through setImageUri.
        mImage.setOnClickListener(v -> mLauncher.pickGalleryImageFor(this));
    }

    public void setImageUri(Uri uri) {
        // uri must be non-null because toString() is called on it. apply() writes in the
        // background, and the picture is shown straight away without waiting for the write.
        mLauncher.getSharedPrefs().edit().putString("pref_gallery_widget_uri_" + widgetId, uri.toString()).apply();
        mImage.setImageURI(uri);
    }
}
