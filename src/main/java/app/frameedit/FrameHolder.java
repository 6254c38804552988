package app.frameedit;

import android.widget.ImageView;
import com.model.x.launcher.R;
import com.widgetbox.lib.framewidget.FrameWidgetBean;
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
    /** The chosen frame; null before one is chosen. */
    public FrameWidgetBean frameBean;
    /** The views that hold a frame's photo slots; cleared before a frame is laid out. */
    public int[] containerIds = {R.id.rl_bg2};
    /** The single photo of a one-slot frame. */
    public ImageView singleImageView;
    /** The user's own background photo (an app file name), or "photo_path_def" for none. */
    public String photoPath = "photo_path_def";
    /** The plain style shown while no frame is chosen. */
    public int frameStyle;

    public FrameHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        singleImageView = new ImageView(context);
        singleImageView.setVisibility(GONE);
        addView(singleImageView);
    }

    /** Redraws the frame in its current style (the tag names the frame or the plain style); a frame is laid out. */
    public void update(String photo) {
        setTag(frameBean != null ? frameBean.frame_name : "style_" + frameStyle);
        invalidate();
        if (frameBean != null) {
            post(new app.click.TaskRunnable(new app.framewidget.FrameLoadTask(this), 22));
        }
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
