/*
 * Shows photos that the user picked for one widget instance, kept in shared preferences as a
 * string set keyed by the widget id. The constructor reads that set back into a URI list and a
 * path list. `savePhotos` replaces both lists with resolved file paths and writes them back.
 * `init` inflates the layout, styles the rounded image and wires its click to
 * `WidgetActionListener`. `rotateTask` is posted 1.5 s after each attach and cancelled on detach.
 */
package launcher.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.store.util.RoundRectImageView;
import com.model.x.launcher.R;
import com.jallevia.widget.OSBasicWidget;
import com.jallevia.widget.WidgetActionListener;

import strings.IdKeys;
import util.ListUtils;
import app.themelist.ActivityRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PhotoRandomWidget extends OSBasicWidget {

    /**
     * Built at field initialization, so it exists before `init` and can be removed or posted at
     * any point.
     */
    public final ActivityRunnable rotateTask = new ActivityRunnable(this, 9);
    /**
     * Half the screen width in pixels, set in `init`.
     */
    public int photoSize;
    public RoundRectImageView photoImage;
    public View photoContainer;
    public TextView photoName;
    public TextView photoDate;
    public final int widgetId;
    /**
     * Stays null after construction when nothing usable is stored, but becomes a possibly empty
     * list after `savePhotos`.
     */
    public ArrayList<Uri> uriList;
    /**
     * Never null after construction; it may be empty.
     */
    public ArrayList<String> pathList;
    /**
     * Path resolved for the last URI passed to `savePhotos`.
     */
    public String lastPath;

    public PhotoRandomWidget(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;
        ArrayList<String> paths = new ArrayList<String>();
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // A missing key yields the empty default set, so both lists stay empty.
        Set<String> stringSet = mLauncher.getSharedPrefs().getStringSet(IdKeys.concat(widgetId, "pref_gallery_content_uri_"), new HashSet<String>());
        // A failure while parsing prints its trace and stops the loop; entries added before it are
        // kept.
        try {
            if (ListUtils.hasItems(stringSet)) {
                for (String value : stringSet) {
                    if (!TextUtils.isEmpty(value)) {
                        Uri uri = Uri.parse(value);
                        uris.add(uri);
                        // A stored plain path parses to a URI whose `getPath` returns the same
                        // path, e.g. "/a.jpg" gives "/a.jpg".
                        paths.add(uri.getPath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!ListUtils.isEmpty(uris)) {
            uriList = uris;
        }
        pathList = paths;
    }

    /**
     * Resolves each URI to a file path, shows and persists only the non-empty paths. Duplicates
     * collapse in the stored set. lastPath ends as the result for the final URI, even when
     * that result is empty.
     */
    public final void savePhotos(List<Uri> list) {
        HashSet savedPaths = new HashSet();
        ArrayList<String> paths = new ArrayList<String>();
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (Uri picked : list) {
            // `list` must not be null. Each picked URI is resolved through `UriPaths.getPath`;
            // empty results are skipped but still overwrite `lastPath`.
            this.lastPath = UriPaths.getPath(getContext(), picked);
            if (!TextUtils.isEmpty(this.lastPath)) {
                ArrayList<Uri> uriList = uris;
                if (uriList != null) {
                    // Keeps a `file:` URI built from the resolved path, not the picked URI, so the
                    // two lists stay aligned entry by entry.
                    uriList.add(Uri.fromFile(new File(this.lastPath)));
                }
                savedPaths.add(this.lastPath);
                ArrayList<String> pathList = paths;
                if (pathList != null) {
                    pathList.add(this.lastPath);
                }
            }
        }
        // Both fields are replaced, not merged, so earlier photos are dropped.
        this.pathList = paths;
        this.uriList = uris;
        // `commit` writes synchronously on the calling thread; the stored values are file paths,
        // which the constructor re-parses as URIs.
        mLauncher.getSharedPrefs().edit().putStringSet("pref_gallery_content_uri_" + this.widgetId, savedPaths).commit();
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.photo_random_widget);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater.from(mLauncher).inflate(R.layout.photo_widget_layout, mWidgetContainer, true);
        mWidgetContainer.startColor = -1712394514;
        mWidgetContainer.endColor = -1712394514;
        this.photoContainer = mWidgetContainer.findViewById(R.id.photo_container);
        RoundRectImageView roundRectImageView = (RoundRectImageView) mWidgetContainer.findViewById(R.id.photo_iv);
        this.photoImage = roundRectImageView;
        roundRectImageView.radius = 40;
        this.photoName = (TextView) mWidgetContainer.findViewById(R.id.photo_name);
        this.photoDate = (TextView) mWidgetContainer.findViewById(R.id.photo_date);
        // Screen width in pixels, halved by integer division.
        this.photoSize = getResources().getDisplayMetrics().widthPixels / 2;
        this.photoImage.setOnClickListener(new WidgetActionListener(this, 1));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps repeated attaches from leaving two pending posts.
        removeCallbacks(rotateTask);
        postDelayed(rotateTask, 1500);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(rotateTask);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RoundRectImageView roundRectImageView = this.photoImage;
        if (roundRectImageView != null) {
            // Set after every layout pass, whether or not the bounds changed.
            roundRectImageView.layoutChanged = true;
        }
    }
}
