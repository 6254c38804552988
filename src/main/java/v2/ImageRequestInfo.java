package v2;

import android.content.Context;

/** An image request: the context it loads in. */
public class ImageRequestInfo {
    public final Context context;

    public ImageRequestInfo(Context context) {
        this.context = context;
    }
}
