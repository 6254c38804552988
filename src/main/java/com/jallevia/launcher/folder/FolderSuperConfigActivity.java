/*
 * Configures whether one folder is a super folder. The static sFolderInfo names the folder and
 * must be set before the screen starts; onCreate reads the folder's stored flag into the switch,
 * and applyConfig writes the switch back and finishes. The flag lives in the launcher's settings
 * under "super_folder_" plus the folder id, so id 7 gives "super_folder_7".
 */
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
        superSwitch = new android.widget.Switch(this);
        superSwitch.setText(R.string.folder_super_switch);
        // With no folder handed over, the switch starts off instead of reading a key.
        superSwitch.setChecked(sFolderInfo != null && com.jallevia.launcher.setting.data.SettingData.prefs(this)
                .getBoolean("super_folder_" + sFolderInfo.id, false));
        android.widget.Button apply = new android.widget.Button(this);
        apply.setId(R.id.folder_super_apply);
        apply.setText(R.string.folder_super_apply);
        apply.setOnClickListener(new app.iconmark.DispatchClickListener(this, 22));
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(superSwitch);
        root.addView(apply);
        android.widget.Button close = new android.widget.Button(this);
        close.setId(R.id.folder_super_close);
        close.setText(R.string.cancel);
        close.setOnClickListener(new app.jalrovik.listener2.ClickDispatcher(this, 24));
        root.addView(close);
        setContentView(root);
    }

    /** Whether the folder shows as a super folder (large, with its apps on the desktop). */
    public android.widget.Switch superSwitch;

    /** Stores the choice for the folder being configured and closes the screen. */
    public static void applyConfig(FolderSuperConfigActivity activity) {
        // superSwitch must already be set, which onCreate does. Without a folder nothing is stored
        // and no result is set, but the screen still closes.
        if (sFolderInfo != null) {
            com.jallevia.launcher.setting.data.SettingData.prefs(activity).edit()
                    .putBoolean("super_folder_" + sFolderInfo.id, activity.superSwitch.isChecked()).apply();
            // RESULT_OK tells the caller a value was saved; apply() writes it in the background.
            activity.setResult(RESULT_OK);
        }
        activity.finish();
    }
    /** The folder being configured, handed over before the screen starts. */
    public static com.jallevia.launcher.FolderInfo sFolderInfo;
}
