package app.shape;

import android.content.Context;

import provider.GridControlUris;

/** An icon option (shape, stroke) and where its applied and preview values are stored. */
public class IconOption {
    public final Context context;
    public final GridControlUris uriBuilder;

    public IconOption(Context context) {
        this.context = context;
        this.uriBuilder = new GridControlUris(context);
    }
}
