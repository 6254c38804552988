package app.shape;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied icon shape into its preview entry (TaskRunnable kind 15). */
public class IconShapeSync {
    public final Context context;
    public final ContentResolver resolver;
    public final IconOption option;

    public IconShapeSync(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.option = new IconOption(context);
    }
}
