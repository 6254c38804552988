package com.welrovan.editlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.model.x.launcher.R;

/** The icon store: changes an app icon's picture and label. */
public class EditInfoActivity extends Activity {
    /** The state of the screen's option switch (SwitchCheckListener kind 2). */
    public boolean switchChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.edit_icon_title);
        setContentView(title);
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
