package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.event.MultiEventHandler;
import app.selectapps.SelectAppsAdapter;
import k6.SelectableApp;

/**
 * Lists the launchable apps with a tick each; in multi-select mode ("extra_multi_select") the confirm button returns
 * the ticked ones, at least "extra_min_count" and (if "extra_max_count" is above 0) at most that many.
 */
public class SelectAppsActivity extends Activity {
    public static final ArrayList<SelectableApp> allApps = new ArrayList<>();
    public boolean multiSelect;
    public int minSelectCount;
    /** Shows the title and, once apps are ticked, the ticked count. */
    public TextView titleView;
    /** At most this many apps may be ticked; 0 means no limit. */
    public int maxSelectCount;
    /** Shows the ticked count in the title (updateSelectedCount). */
    public MultiEventHandler eventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiSelect = getIntent().getBooleanExtra("extra_multi_select", false);
        minSelectCount = getIntent().getIntExtra("extra_min_count", 0);
        allApps.clear();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = getPackageManager().queryIntentActivities(main, 0);
        maxSelectCount = getIntent().getIntExtra("extra_max_count", 0);
        eventHandler = new MultiEventHandler(this, 0);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickHandler(this, 20));
        list.addView(ok);
        titleView = new TextView(this);
        titleView.setText(getTitle());
        list.addView(titleView);
        for (ResolveInfo info : infos) {
            allApps.add(new SelectableApp(new ComponentName(info.activityInfo.packageName, info.activityInfo.name),
                    info.loadLabel(getPackageManager())));
        }
        RecyclerView apps = new RecyclerView(this);
        apps.setNestedScrollingEnabled(false);
        apps.setLayoutManager(new LinearLayoutManager(this));
        apps.setAdapter(new SelectAppsAdapter(this));
        list.addView(apps);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
