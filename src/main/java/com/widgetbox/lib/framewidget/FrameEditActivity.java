package com.widgetbox.lib.framewidget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.model.x.launcher.R;

/** The photo-frame widget's editor. */
public class FrameEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.frame_edit_title);
        setContentView(title);
    }
    /** Opens the editor of this frame widget. */
    public static void startEdit(android.content.Context context, int widgetId, String frameId) {
        android.content.Intent intent = new android.content.Intent(context, FrameEditActivity.class);
        intent.putExtra("widget_id", widgetId);
        intent.putExtra("frame_id", frameId);
        context.startActivity(intent);
    }
}
