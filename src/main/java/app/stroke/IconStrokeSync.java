package app.stroke;

import android.content.Context;

import app.shape.IconOption;

/** Copies the applied icon stroke into its preview entry (TaskRunnable kind 20). */
public class IconStrokeSync {
    public final IconOption option;

    public IconStrokeSync(Context context) {
        this.option = new IconOption(context);
    }
}
