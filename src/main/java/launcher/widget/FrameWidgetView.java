/*
 * Shows one frame widget's saved picture and keeps its frame id in step with the editor's update
 * broadcasts. The id starts from the frame_widget_pref entry that StoreHelper.saveFrameWidget
 * writes, and each broadcast reloads the picture file. The receiver is registered on attach and
 * removed on detach, so it only listens while the view is attached to a window.
 */
package launcher.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.jallevia.launcher.LauncherKKWidgetHostView;

/**
 * The photo-frame widget (8030): the picture its editor saved (frame_&lt;widgetId&gt;.png) and frameId, the frame
 * style it shows ("" until one is chosen). The editor's update event brings both; a tap keeps the frame chosen.
 */
public class FrameWidgetView extends LauncherKKWidgetHostView {
    public final int widgetId;
    public String frameId;
    public final ImageView picture;
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An event without widget_id counts as meant for this widget; frameId changes only
            // when frame_id is present, yet the picture reloads on every event, even events for
            // other widgets.
            if (intent.getIntExtra("widget_id", widgetId) == widgetId && intent.hasExtra("frame_id")) {
                frameId = intent.getStringExtra("frame_id");
            }
            showPicture();
        }
    };

    public FrameWidgetView(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;
        // This is "" when no frame was ever saved for this id.
        frameId = context.getSharedPreferences("frame_widget_pref", Context.MODE_PRIVATE).getString("frame_" + widgetId, "");
        picture = new ImageView(context);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new app.jalrovik.listener2.ActionClickListener(11, context, this));
        showPicture();
    }

    public String getFrameId() {
        return frameId;
    }

    void showPicture() {
        // decodeFile gives null when the file is missing or unreadable, which clears the image.
        picture.setImageBitmap(BitmapFactory.decodeFile(new java.io.File(getContext().getFilesDir(), "frame_" + widgetId + ".png").getPath()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is not exported, so only broadcasts sent from within this app reach it.
        ContextCompat.registerReceiver(getContext(), updateReceiver, new IntentFilter("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(updateReceiver);
        super.onDetachedFromWindow();
    }
}
