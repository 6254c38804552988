/*
 * Holds the views of the frame edit layout, each looked up once by id right after inflation.
 * inflate builds the tree without attaching it, so the caller must set getRoot as the content
 * view.
 */
package com.widgetbox.lib.framewidget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.frameedit.FrameHolder;

import com.model.x.launcher.R;

/** Views of frame_edit_activity: the frame, its save button and the saving overlay. */
public class FrameEditBinding implements ViewBinding {
    private final View root;
    public final FrameHolder frameHolder;
    public final View saveButton;
    public final View loadingLayout;
    public final TextView loadingText;

    private FrameEditBinding(View root) {
        this.root = root;
        frameHolder = root.findViewById(R.id.frame_holder);
        saveButton = root.findViewById(R.id.frame_save);
        loadingLayout = root.findViewById(R.id.loading_layout);
        loadingText = root.findViewById(R.id.loading_text);
    }

    public static FrameEditBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root element are not turned
        // into layout params at inflation time.
        return new FrameEditBinding(inflater.inflate(R.layout.frame_edit_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
