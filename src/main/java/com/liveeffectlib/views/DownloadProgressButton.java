package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Download button of a store detail page: shows its current label (e.g. "Download", or "Preview" once the file is
 * there); textPreview is the label it takes when a download finishes.
 */
public class DownloadProgressButton extends TextView {
    private CharSequence currentText;
    private CharSequence textPreview;

    public DownloadProgressButton(Context context) {
        super(context);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentText(CharSequence text) {
        currentText = text;
        setText(text);
    }

    public CharSequence getCurrentText() {
        return currentText;
    }

    public void setTextPreview(CharSequence text) {
        textPreview = text;
    }

    public CharSequence getTextPreview() {
        return textPreview;
    }
}
