package provider;

import android.content.Context;
import android.net.Uri;

import app.vivid.launcher.AuthorityBuilder;

/**
 * The context together with this launcher's grid_control provider (authority "&lt;package&gt;.grid_control",
 * null when no such provider is installed).
 */
public final class GridControlUris {
    public final Context context;
    public final String authority;

    public GridControlUris(Context context) {
        this.context = context;
        String candidate = AuthorityBuilder.buildAuthority(context, new StringBuilder(), ".grid_control");
        this.authority = context.getPackageManager().resolveContentProvider(candidate, 0) != null ? candidate : null;
    }

    /** content://authority/name */
    public Uri buildUri(String name) {
        return Uri.parse("content://" + authority + "/" + name);
    }
}
