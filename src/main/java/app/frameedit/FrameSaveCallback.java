package app.frameedit;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.model.x.launcher.R;

/** Told on the main thread how saving the frame ended: on success the editor returns the saved path and closes. */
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
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("save_path", savePath));
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.frame_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
