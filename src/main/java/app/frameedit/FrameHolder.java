package app.frameedit;

import android.widget.ImageView;
import com.model.x.launcher.R;
import com.widgetbox.lib.framewidget.FrameWidgetBean;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lib.request.Request;
import com.widgetbox.lib.framewidget.AddImageView;

import java.io.File;
import java.util.ArrayList;

import files.FileImporter;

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
    /** The frame on screen (null: the plain style), which the editor keeps when a chosen frame can't be downloaded. */
    private FrameWidgetBean shownBean;

    public FrameHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        singleImageView = findViewById(R.id.frame_image);
    }

    /**
     * Redraws the frame in its current style (the tag names the frame or the plain style); a frame is laid out
     * (TaskRunnable kind 22) from its files in res/frame_widget/&lt;zip name&gt;/, which its zip (download_url) is
     * first downloaded and unpacked into when the folder is missing.
     */
    public void update(String photo) {
        setTag(frameBean != null ? frameBean.frame_name : "style_" + frameStyle);
        invalidate();
        if (frameBean == null) {
            // the plain style: no frame's border, photo slots or background
            ViewGroup slots = findViewById(R.id.rl_bg2);
            slots.removeAllViews();
            slots.setBackground(null);
            findViewById(R.id.border_photo).setVisibility(GONE);
            singleImageView.setVisibility(GONE);
            shownBean = null;
        }
        FrameWidgetBean bean = frameBean;
        if (bean != null) {
            Runnable task = new app.click.TaskRunnable(new app.framewidget.FrameLoadTask(this), 22);
            // lays this frame out once its files are there, if it is still the chosen one; it is then the one on screen
            Runnable layout = () -> {
                if (frameBean != bean) {
                    return;
                }
                shownBean = bean;
                task.run();
            };
            String url = bean.download_url;
            File dir = new File(getContext().getExternalFilesDir(null),
                    "res/frame_widget/" + url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")));
            if (dir.exists()) {
                post(layout);
                return;
            }
            dir.getParentFile().mkdirs();
            File zip = new File(dir.getPath() + ".zip");
            Request.download(getContext(), url, zip, new Request.DownloadCallback() {
                @Override
                public void onProgress(long current, long total) {
                }

                @Override
                public void onSuc() {
                    try {
                        FileImporter.unzip(zip, dir.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    zip.delete();
                    post(layout);
                }

                @Override
                public void onError() {
                    // the editor stays on the frame it shows (selected, and saved under its name) and tells the user
                    post(() -> {
                        if (frameBean != bean) {
                            return;
                        }
                        frameBean = shownBean;
                        setTag(shownBean != null ? shownBean.frame_name : "style_" + frameStyle);
                        com.widgetbox.lib.framewidget.FrameEditActivity editor = (com.widgetbox.lib.framewidget.FrameEditActivity) getContext();
                        editor.selectedBean = shownBean;
                        ((androidx.recyclerview.widget.RecyclerView) editor.findViewById(R.id.frames_list)).getAdapter().notifyDataSetChanged();
                        android.widget.Toast.makeText(getContext(), R.string.download_failed, android.widget.Toast.LENGTH_SHORT).show();
                    });
                }
            });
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
