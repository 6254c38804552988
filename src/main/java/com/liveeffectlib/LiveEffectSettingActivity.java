package com.liveeffectlib;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

import com.liveeffectlib.views.LiveEffectView;

import app.jalrovik.listener2.SeekBarHandler;
import java.util.ArrayList;

import effectconfig.WallpaperConfig;
import effectlist.ConfigSelection;
import effectlist.ThemeAdapterHolder;

/** Live-effect settings: the preview of the chosen effect and, for breathing lights, its colours. */
public class LiveEffectSettingActivity extends AppCompatActivity {
    public LiveEffectItem currentItem;
    public String effectType;
    public int[] lightColors;
    public LiveEffectView liveView;
    public TextView effectName;
    public LinearLayout colorViews;
    /** The preview whose effect the speed slider drives (the same view as liveView). */
    public LiveEffectView previewView;
    public int speed = 50;
    public SeekBar speedSeekBar;
    /** The effects to pick from; the pick is kept and previewed. */
    public RecyclerView configList;
    public ConfigSelection configSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        effectName = new TextView(this);
        root.addView(effectName);
        colorViews = new LinearLayout(this);
        root.addView(colorViews);
        configList = new RecyclerView(this);
        configList.setLayoutManager(new LinearLayoutManager(this));
        root.addView(configList);
        liveView = new LiveEffectView(this);
        root.addView(liveView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        previewView = liveView;
        previewView.getEffect().speed = speed;
        speedSeekBar = new SeekBar(this);
        speedSeekBar.setMax(100);
        speedSeekBar.setProgress(speed);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 3));
        root.addView(speedSeekBar);
        setContentView(root);
        ArrayList<WallpaperConfig> configs = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.live_effect_configs)) {
            configs.add(new WallpaperConfig(name));
        }
        configSelection = new ConfigSelection(this, this::onConfigChanged);
        configList.setAdapter(new ThemeAdapterHolder(configSelection, new BaseConfigItem("effect"), configs));
        effectType = configSelection.selectedConfig.name;
    }

    /** A new effect was picked in the list: preview it. */
    void onConfigChanged() {
        effectType = configSelection.selectedConfig.name;
        updatePreview();
    }

    /** Shows the current effect in the preview. */
    public void updatePreview() {
        effectName.setText(effectType);
        liveView.invalidate();
    }

    /** One swatch per light colour. */
    public void refreshColorViews(int[] colors) {
        colorViews.removeAllViews();
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int color : colors) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            colorViews.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
    }
}
