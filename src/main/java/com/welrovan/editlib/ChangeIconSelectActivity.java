package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.res.Resources;

import androidx.constraintlayout.motion.widget.DeferredTask;

import app.loader.TaskExecutor;

import iconpack.IconPackParser;
import iconselect.IconListBuilder;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

/**
 * Picks an icon from an icon pack: the pack's icons in rows under their section headers, with a
 * loading view until the rows are ready.
 */
public class ChangeIconSelectActivity extends AppCompatActivity {

    public static int sState;

    /** Request code with which the picker is opened for a result. */
    public static int sRequestCode = 1002;

    public IconRowAdapter adapter;
    public View loadingView;
    /** The icon pack shown (extra "icon_pack_name") and its resources. */
    public String iconPackName;
    public Resources packResources;
    /** The app whose icon is changed (extra "component_name"); its pack icon comes first. */
    public ComponentName componentName;
    public final IconPackParser iconPackParser = new IconPackParser();
    public ArrayList iconNames = new ArrayList();
    public final IconListBuilder listBuilder = new IconListBuilder(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_icon_select);
        loadingView = findViewById(R.id.change_icon_loading);
        RecyclerView list = findViewById(R.id.change_icon_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IconRowAdapter();
        list.setAdapter(adapter);
        iconPackName = getIntent().getStringExtra("icon_pack_name");
        componentName = getIntent().getParcelableExtra("component_name");
        try {
            packResources = getPackageManager().getResourcesForApplication(iconPackName);
        } catch (Exception e) {
            packResources = getResources();
        }
        // The pack is parsed off the main thread; its rows come back through DeferredFlagTask.
        TaskExecutor.execute(new DeferredTask(24, this, new ArrayList<List<String>>()));
    }
}
