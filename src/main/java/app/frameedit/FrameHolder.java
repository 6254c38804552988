package app.frameedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.widgetbox.lib.framewidget.AddImageView;

import java.util.ArrayList;

/** The frame being edited: its photo slots and the file the finished frame is saved to. */
public class FrameHolder extends FrameLayout {
    /** Where the widget's picture is written; null until the editor knows its widget. */
    public String savePath;
    /** The frame style shown, or null for the plain style frameStyle. */
    public com.widgetbox.lib.framewidget.FrameWidgetBean frameBean;
    public int frameStyle;
    /** The photo the frame shows; empty keeps the current one. */
    public String photoPath = "";

    public FrameHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the frame in its current style, with the given photo unless it is empty. */
    public void update(String photo) {
        if (photo != null && !photo.isEmpty()) {
            photoPath = photo;
        }
        setTag(frameBean != null ? frameBean.frameId : "style_" + frameStyle);
        invalidate();
    }

    /** Adds every photo slot inside the holder to the list, depth first. */
    public static void collectImageViews(ArrayList<AddImageView> list, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AddImageView) {
                list.add((AddImageView) child);
            } else if (child instanceof ViewGroup) {
                collectImageViews(list, (ViewGroup) child);
            }
        }
    }
}
