package com.jallevia.launcher.folder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.model.x.launcher.R;

/** The folder settings screen. */
public class FolderSuperConfigActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.folder_settings_title);
        setContentView(title);
    }
    /** The folder being configured, handed over before the screen starts. */
    public static com.jallevia.launcher.FolderInfo sFolderInfo;
}
