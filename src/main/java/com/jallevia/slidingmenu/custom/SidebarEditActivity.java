/*
 * Splits the launchable apps into two package-name lists, the hidden ones from the hidden-app
 * setting and all the others, and shows each in its own RecyclerView under a back button. Both
 * adapters are the one inner class over the live lists; only the hidden list's rows take taps,
 * through ClickHandler kind 24 built on the row's holder.
 */
package com.jallevia.slidingmenu.custom;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.click.ClickHandler;
import com.jallevia.launcher.hideapps.App;
import com.jallevia.launcher.setting.data.SettingData;
import app.suggestions.SidebarHolder;

/**
 * The sidebar editor: the apps the sidebar shows and the ones hidden in the launcher (package names).
 * Tapping a hidden app shows it again; the back button closes the screen.
 */
public class SidebarEditActivity extends AppCompatActivity {
    public final ArrayList<String> shownApps = new ArrayList<>();
    public final ArrayList<String> hiddenApps = new ArrayList<>();
    /** The hidden apps. */
    public RecyclerView.Adapter<SidebarHolder> adapter;
    /** The apps the sidebar shows. */
    public RecyclerView.Adapter<SidebarHolder> sidebarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each hidden entry stores a flattened component name; only its package part is kept.
        for (App app : SettingData.getHideApps(this)) {
            hiddenApps.add(ComponentName.unflattenFromString(app.getComponentName()).getPackageName());
        }
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An app with several launcher activities is listed once per activity, so shownApps can
        // hold the same package more than once.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launchable, 0)) {
            // Hidden apps are matched by package, so hiding one activity keeps every activity of
            // that package out of the shown list.
            if (!hiddenApps.contains(info.activityInfo.packageName)) {
                shownApps.add(info.activityInfo.packageName);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(android.R.string.ok);
        back.setOnClickListener(new ClickHandler(this, 23));
        root.addView(back);
        // Adapters keep references to the lists, not copies, so a change to a list shows only
        // after a notify call on its adapter.
        sidebarAdapter = new Apps(shownApps, false);
        adapter = new Apps(hiddenApps, true);
        root.addView(list(sidebarAdapter));
        root.addView(list(adapter));
        setContentView(root);
    }

    /**
     * Each list gets a new layout manager, since one manager cannot serve two RecyclerViews.
     */
    private RecyclerView list(RecyclerView.Adapter<SidebarHolder> apps) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(apps);
        return list;
    }

    private final class Apps extends RecyclerView.Adapter<SidebarHolder> {
        private final ArrayList<String> packages;
        private final boolean hidden;

        Apps(ArrayList<String> packages, boolean hidden) {
            this.packages = packages;
            this.hidden = hidden;
        }

        @NonNull
        @Override
        public SidebarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SidebarHolder(row, SidebarEditActivity.this);
        }

        @Override
        public void onBindViewHolder(@NonNull SidebarHolder holder, int position) {
            String pkg = packages.get(position);
            ((TextView) holder.itemView).setText(pkg);
            // Rows are recycled, so text and tag are reset on every bind to the current position's
            // package.
            holder.itemView.setTag(pkg);
            // Shown rows get null, so they carry no tap handler.
            holder.itemView.setOnClickListener(hidden ? new ClickHandler(holder, 24) : null);
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }
    }
}
