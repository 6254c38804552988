package app.frameedit;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.model.x.launcher.R;

/** Told on the main thread how saving the frame ended: on success the widget is told, the editor returns the saved path and closes. */
public class FrameSaveCallback {
    private final Activity activity;
    private final String savePath;
    public final int kind;

    public FrameSaveCallback(Activity activity, String savePath, int kind) {
        this.activity = activity;
        this.savePath = savePath;
        this.kind = kind;
    }

    public void onSaved(boolean success) {
        if (success) {
            // the frame widget on the home screen takes the new picture and the chosen frame
            com.widgetbox.lib.framewidget.FrameEditActivity editor = (com.widgetbox.lib.framewidget.FrameEditActivity) activity;
            activity.sendBroadcast(new Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT").setPackage(activity.getPackageName())
                    .putExtra("widget_id", editor.widgetId)
                    .putExtra("frame_id", editor.selectedBean == null ? "" : editor.selectedBean.frame_name));
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("save_path", savePath));
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.frame_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
