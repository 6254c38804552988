package com.welrovan.editlib;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.os.Bundle;
import android.widget.TextView;

import com.model.x.launcher.R;

/** The icon store: changes an app icon's picture and label. */
public class EditInfoActivity extends ComponentActivity {
    /** The picked image goes to CallbackDispatcher kind 21, which crops it into the icon. */
    public final ActivityResultLauncher<String> iconPicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), (ActivityResultCallback) new app.core.CallbackDispatcher(this, 21));
    /** The state of the screen's option switch (SwitchCheckListener kind 2). */
    public boolean switchChecked;
    /** Where the crop of the picked image is written. */
    public String cropOutputPath;
    /** The image picked for the icon, kept while it is cropped. */
    public android.net.Uri pickedUri;

    /** The folder cropped icons are saved in. */
    public static String getSaveDirectory() {
        return android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                + "/launcher_icons";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.edit_icon_title);
        title.setOnClickListener(v -> iconPicker.launch("image/*"));
        android.widget.Switch option = new android.widget.Switch(this);
        option.setId(R.id.edit_info_switch);
        option.setOnCheckedChangeListener(new app.jalrovik.listener2.SwitchCheckListener(this, 2));
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(option);
        TextView fromPack = new TextView(this);
        fromPack.setText(R.string.change_icon_from_pack);
        fromPack.setOnClickListener(v -> startActivityForResult(new android.content.Intent(this, ChangeIconSelectActivity.class)
                .putExtra("icon_pack_name", com.jallevia.launcher.setting.data.SettingData.getThemePackageName(this))
                .putExtra("component_name", (android.content.ComponentName) getIntent().getParcelableExtra("component")),
                ChangeIconSelectActivity.sRequestCode));
        root.addView(fromPack);
        setContentView(root);
    }
    /** Opens the icon store for this item; the item's icons travel as extras. */
    public static void onOpenIconStore(android.content.Context context, long itemId, String title, android.graphics.Bitmap icon,
            android.graphics.Bitmap hdIcon, android.content.ComponentName component, boolean fromWorkspace, boolean isShortcut) {
        android.content.Intent intent = new android.content.Intent(context, EditInfoActivity.class);
        intent.putExtra("item_id", itemId);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("hd_icon", hdIcon);
        intent.putExtra("component", component);
        intent.putExtra("from_workspace", fromWorkspace);
        intent.putExtra("is_shortcut", isShortcut);
        context.startActivity(intent);
    }
}
