package app.shape;

import android.content.Context;

import provider.ContextWrapper;

/** An icon option (shape, stroke) and where its applied and preview values are stored. */
public class IconOption {
    public final Context context;
    public final ContextWrapper uriBuilder;

    public IconOption(Context context) {
        this.context = context;
        this.uriBuilder = new ContextWrapper(context);
    }
}
