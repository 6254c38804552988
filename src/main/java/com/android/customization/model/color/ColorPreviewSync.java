package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied icon colour of the grid_control provider into its preview entry (TaskRunnable kind 4). */
public class ColorPreviewSync {
    public final Context context;
    public final ContentResolver resolver;

    public ColorPreviewSync(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }
}
