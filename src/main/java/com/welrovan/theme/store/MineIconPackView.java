/*
 * Lists the labels of installed apps that declare activities for any of three launcher theme
 * actions, in a full-size ListView. The constructor binds an ArrayAdapter straight to the packs
 * list, and setup queries the PackageManager, replaces the list contents and tells the adapter to
 * redraw.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** "Mine" icon pack page: the icon packs installed on the device (apps answering the launchers' theme intents). */
public class MineIconPackView extends FrameLayout {
    static final String[] ICON_PACK_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME"};
    public String themeName;
    public final ArrayList<String> packs = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public MineIconPackView(Context context) {
        super(context);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, packs);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setup(Bundle savedInstanceState) {
        PackageManager pm = getContext().getPackageManager();
        // The LinkedHashSet drops repeated labels, such as one app answering two of the actions,
        // while keeping first-seen order.
        LinkedHashSet<String> labels = new LinkedHashSet<>();
        for (String action : ICON_PACK_ACTIONS) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), 0)) {
                labels.add(String.valueOf(info.loadLabel(pm)));
            }
        }
        // The adapter holds this same list, so it is changed in place and then notified rather
        // than replaced.
        packs.clear();
        packs.addAll(labels);
        adapter.notifyDataSetChanged();
    }
}
