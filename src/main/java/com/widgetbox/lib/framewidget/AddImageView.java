package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A photo slot of a frame; while editing it shows a dashed outline. */
public class AddImageView extends AppCompatImageView {
    public boolean editing;
    /** Its picture is in place (set once the frame refreshed). */
    public boolean ready;

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
