/*
 * Builds a list of every launcher activity, with one ComponentKey and label per entry, and marks
 * as selected the ones named in the incoming "intent_key_apps" extra before handing keys and
 * titles to AppAdapter. The slot position, the maximum and the selected keys are kept in public
 * fields on the activity, which is passed to both the adapter and the confirm button's handler.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickHandler;
import app.event.AppAdapter;

import com.liblauncher.compat.ComponentKey;

/**
 * Picks apps for a slot (extra "extra_click_position"), at most "extra_max_count" of them; the chosen components
 * ("intent_key_apps") go back to the caller with that position when the user confirms.
 */
public class ChoseAppsActivity extends Activity {
    public ArrayList<Parcelable> selectedApps = new ArrayList<>();
    public int clickPosition;
    public int maxSelectCount;
    public AppAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing position is -1, and a missing maximum is Integer.MAX_VALUE, which sets no
        // practical cap.
        clickPosition = intent.getIntExtra("extra_click_position", -1);
        maxSelectCount = intent.getIntExtra("extra_max_count", Integer.MAX_VALUE);
        ArrayList<ComponentName> preset = intent.getParcelableArrayListExtra("intent_key_apps");
        // One key per app, so a row's key is found again in selectedApps.
        ArrayList<ComponentKey> keys = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = getPackageManager().queryIntentActivities(main, 0);
        for (ResolveInfo info : infos) {
            ComponentKey key = new ComponentKey(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            keys.add(key);
            titles.add(info.loadLabel(getPackageManager()));
            // remove drops one matching name from preset, so only names that matched no listed app
            // are left for the loop below; a null extra means nothing starts selected.
            if (preset != null && preset.remove(key.componentName)) {
                selectedApps.add(key);
            }
        }
        // Chosen apps that aren't listed (any more) stay chosen.
        if (preset != null) {
            for (ComponentName name : preset) {
                selectedApps.add(new ComponentKey(name));
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickHandler(this, 19));
        root.addView(ok);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppAdapter(this, keys, titles);
        list.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list take all the height left below the button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
