package com.example.search;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.TaskRunnable;
import app.search.TopSitesAdapter;
import app.search.TopSitesLoader;

import app.click.ClickHandler;
import app.jalrovik.listener2.ClickDispatcher;

/** The launcher's search page; its History row shows the recent apps the launcher handed it (a tap starts one). */
public class SearchActivity extends Activity {
    /** Set by the launcher before the page opens. */
    public static final ArrayList<ComponentName> recentApps = new ArrayList<>();
    public Context appContext;
    public SearchLayoutBinding binding;
    /** The cards the page shows, in order; CardManager edits them. */
    public ArrayList<String> cardList = new ArrayList<>();
    /** The sites of the app's TopSites.txt, shown as a list (TaskRunnable kind 25 loads them). */
    public List<String> topSites = new ArrayList<>();
    public TopSitesAdapter topSitesAdapter = new TopSitesAdapter();
    /** The apps that the typed text finds. */
    public SearchResultAdapter resultAdapter = new SearchResultAdapter(this);

    /** Opens the search page; showKeyboard and fromWidget go along as extras. */
    public static void launch(Context context, boolean showKeyboard, boolean fromWidget) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("show_keyboard", showKeyboard);
        intent.putExtra("from_widget", fromWidget);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        binding = SearchLayoutBinding.inflate(getLayoutInflater());
        binding.toolbar.setOnClickListener(new ClickHandler(this, 21));
        binding.clearButton.setOnClickListener(new app.iconmark.DispatchClickListener(this, 15));
        binding.getRoot().findViewById(R.id.search_card_manage).setOnClickListener(new ClickDispatcher(this, 16));
        binding.topSitesView.setLayoutManager(new LinearLayoutManager(this));
        binding.topSitesView.setAdapter(topSitesAdapter);
        binding.resultView.setLayoutManager(new LinearLayoutManager(this));
        binding.resultView.setAdapter(resultAdapter);
        binding.searchInput.addTextChangedListener(resultAdapter);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        for (ComponentName app : recentApps) {
            try {
                ActivityInfo info = getPackageManager().getActivityInfo(app, 0);
                TextView row = new TextView(this);
                row.setText(info.loadLabel(getPackageManager()));
                Drawable icon = info.loadIcon(getPackageManager());
                icon.setBounds(0, 0, iconSize, iconSize);
                row.setCompoundDrawablesRelative(icon, null, null, null);
                row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(app)));
                binding.historyView.addView(row);
            } catch (PackageManager.NameNotFoundException e) {
                // an app removed since the launcher listed it is left out
            }
        }
        setContentView(binding.getRoot());
        binding.topSitesView.post(new TaskRunnable(new TopSitesLoader(this), 25));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("list") != null) {
            cardList = data.getStringArrayListExtra("list");
        }
    }
}
