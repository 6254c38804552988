package app.shape;

import android.content.Context;
import android.net.Uri;

import app.vivid.launcher.RoundStrokeListener;

/** Builds content uris of this launcher's grid_control provider, e.g. content://&lt;package&gt;.grid_control/icon_shape_name. */
public class GridUriBuilder {
    public final String authority;

    public GridUriBuilder(Context context) {
        authority = RoundStrokeListener.buildAuthority(context, new StringBuilder(), ".grid_control");
    }

    public Uri buildUri(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
