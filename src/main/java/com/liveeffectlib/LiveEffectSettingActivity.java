/*
 * Builds the live-effect settings screen in code: a name label, colour swatches, the effect list,
 * a preview that fills the spare height, a speed slider, and buttons for the effect's own settings
 * and for search. A pick in the list goes from ConfigSelection to onConfigChanged, which wraps the
 * choice in a LiveEffectItem, or a BreathLightItem for "breath", and hands it to effectListener.
 * openSettings switches on effectType, so effectType must be non-null before the settings button
 * is tapped.
 */
package com.liveeffectlib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.views.LiveEffectView;

import app.connection.MultiHandler;
import app.dispatch.RunnableDispatcher;
import effect.EffectSelectListener;

import app.jalrovik.listener2.SeekBarHandler;
import java.util.ArrayList;

import effectconfig.WallpaperConfig;
import effectlist.ConfigSelection;
import effectlist.ConfigListAdapter;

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
    /**
     * This is the starting value for both the effect's speed and the slider, on the 0 to 100 scale
     * set by setMax below.
     */
    public int speed = 50;
    public SeekBar speedSeekBar;
    /** The effects to pick from; the pick is kept and previewed. */
    public RecyclerView configList;
    public ConfigSelection configSelection;
    /** Told of each effect picked in the list. */
    public final EffectSelectListener effectListener = new MultiHandler(this, 0);
    /** The breathing light's colours until the user sets others. */
    public static final int[] BREATH_COLORS = {0xFF00E5FF, 0xFFFF4081, 0xFFFFEB3B};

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
        // A height of 0 with weight 1 lets the preview take whatever vertical space the other rows
        // leave.
        root.addView(liveView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // previewView is the same object as liveView, so setting the speed here and invalidating
        // liveView later both act on one view.
        previewView = liveView;
        previewView.getEffect().speed = speed;
        speedSeekBar = new SeekBar(this);
        speedSeekBar.setMax(100);
        speedSeekBar.setProgress(speed);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 3));
        root.addView(speedSeekBar);
        Button settings = new Button(this);
        settings.setText(R.string.studio_edit_config);
        settings.setOnClickListener(v -> openSettings());
        root.addView(settings);
        Button search = new Button(this);
        search.setText(R.string.live_effect_search);
        search.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        root.addView(search);
        setContentView(root);
        // Each name in the live_effect_configs array becomes one WallpaperConfig, in array order,
        // and so one row of the list.
        ArrayList<WallpaperConfig> configs = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.live_effect_configs)) {
            configs.add(new WallpaperConfig(name));
        }
        // ConfigSelection calls onConfigChanged whenever the selected config changes.
        configSelection = new ConfigSelection(this, this::onConfigChanged);
        configList.setAdapter(new ConfigListAdapter(configSelection, new BaseConfigItem("effect"), configs));
        // This direct call previews the initial selection without a tap. It needs selectedConfig
        // to be non-null already, or the name lookup throws.
        onConfigChanged();
    }

    /** A new effect was picked in the list: preview it. */
    void onConfigChanged() {
        String name = configSelection.selectedConfig.name;
        // The clone gives the breath item its own copy of the colours, so the static BREATH_COLORS
        // array is not shared with the item.
        effectListener.applyEffect("breath".equals(name) ? new BreathLightItem(name, BREATH_COLORS.clone()) : new LiveEffectItem(name));
    }

    /** Opens the current effect's own settings: the lights, the parallax preview, the GIF editor, else its pictures. */
    void openSettings() {
        // A String switch throws NullPointerException if effectType is still null. Any type not
        // listed, for example "picture_disc", goes to PictureEffectSettingActivity with that type
        // as "effect_type".
        switch (effectType) {
            case "breath":
                // lightColors is passed as "colors"; if it is null, the extra is simply null.
                startActivity(new Intent(this, BreathLightSettingActivity.class).putExtra("colors", lightColors));
                break;
            case "rgb":
                startActivity(new Intent(this, RGBLightSettingActivity.class));
                break;
            case "parallax":
                startActivity(new Intent(this, PreviewActivity.class));
                break;
            case "gif":
                // The gif case is not handled here; it is posted on the label's view to
                // RunnableDispatcher kind 23, so it runs on a later UI-thread pass.
                effectName.post(new RunnableDispatcher(this, 23));
                break;
            default:
                startActivity(new Intent(this, PictureEffectSettingActivity.class).putExtra("effect_type", effectType));
        }
    }

    /** Shows the current effect in the preview. */
    public void updatePreview() {
        effectName.setText(effectType);
        // invalidate only schedules a redraw, so the preview paints the current effect on the next
        // frame.
        liveView.invalidate();
    }

    /** One swatch per light colour. */
    public void refreshColorViews(int[] colors) {
        // Old swatches are removed first, so the row shows exactly one per colour of the latest
        // array, and an empty array leaves the row empty.
        colorViews.removeAllViews();
        // Each swatch is a 32 dp square: at density 2.0 that is 64 px, and the int cast drops any
        // fraction.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int color : colors) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            colorViews.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
    }
}
