/*
 * Builds a full-size panel with a fixed list of two tiles, a music panel and three volume bars
 * stacked vertically. Its background is the launcher's wallpaper blur, or a dark tint when there
 * is no blur. Attaching the panel to a window registers a receiver for the background action, and
 * detaching unregisters it. Each broadcast received calls update again, so the background follows
 * the latest blur. startEnterAnimation shows the panel and slides it down from one screen height
 * above its place.
 */
package com.welrovan.controlcenter;

import android.view.WindowManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import com.jallevia.switchwidget.util.AlarmsSeekBar;
import com.jallevia.switchwidget.util.MediaSeekBar;
import com.jallevia.switchwidget.util.RingtoneSeekBar;
import com.model.x.launcher.R;
import com.welrovan.theme.store.util.WallpaperUtils;

import Utils.SwipeMenuRecyclerViewControlCenter;
import app.click.ClickHandler;
import controlcenter.MusicControlPanel;
import settings.ControlCenterButtonSetting;
import swipe.SwipeMenuViewHolder;

/**
 * The control centre: a panel that slides down over the launcher, on a blurred copy of the wallpaper, with its
 * tiles, the music volume bar and the alarm, media and ring volume bars. It redraws
 * its background when the launcher announces a new blur ("action_change_control_center_background").
 */
public class ControlCenterPanel extends FrameLayout {
    /** The window manager the overlay is added to (OverlayService re-attaches it). */
    public final WindowManager windowManager;

    /**
     * A broadcast with this action makes the panel reload its background.
     */
    public static final String ACTION_CHANGE_BACKGROUND = "action_change_control_center_background";

    /**
     * A receiver registered through a Context runs onReceive on the main thread, so update can
     * change the background directly.
     */
    private final BroadcastReceiver mBackgroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    /** The tiles: eye protection and the side button's settings. */
    public final SwipeMenuRecyclerViewControlCenter tileList;
    public final MusicControlPanel musicPanel;
    public final AlarmsSeekBar alarmBar;
    public final MediaSeekBar mediaBar;
    public final RingtoneSeekBar ringBar;

    public ControlCenterPanel(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The background is set before any child exists, so the panel never shows without a
        // background.
        update();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        tileList = new SwipeMenuRecyclerViewControlCenter(context, null);
        tileList.setLayoutManager(new LinearLayoutManager(context));
        tileList.setAdapter(new Tiles());
        content.addView(tileList);
        musicPanel = new MusicControlPanel(content);
        // Each volumeBar call appends its own SeekBar to content, so the bars stack in call order:
        // alarm, media, then ring.
        alarmBar = new AlarmsSeekBar(context, volumeBar(content));
        mediaBar = new MediaSeekBar(context, volumeBar(content));
        ringBar = new RingtoneSeekBar(context, volumeBar(content));
        addView(content);
    }

    private static SeekBar volumeBar(LinearLayout content) {
        SeekBar bar = new SeekBar(content.getContext());
        content.addView(bar);
        return bar;
    }

    /**
     * Two fixed rows: row 0 toggles eye protection through ClickHandler kind 8, and every other
     * row opens the side-button settings.
     */
    private final class Tiles extends RecyclerView.Adapter<SwipeMenuViewHolder> {
        @Override
        public SwipeMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tile = new TextView(parent.getContext());
            tile.setPadding(32, 24, 32, 24);
            tile.setTextColor(0xFFFFFFFF);
            return new SwipeMenuViewHolder(tile, tile);
        }

        @Override
        public void onBindViewHolder(SwipeMenuViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always passes the TextView as the row
            // view.
            TextView tile = (TextView) holder.rowView;
            if (position == 0) {
                tile.setText(R.string.eye_protection_title);
                tile.setOnClickListener(new ClickHandler(ControlCenterPanel.this, 8));
            } else {
                tile.setText(R.string.control_center_side_button);
                // The new-task flag is required when startActivity is called with a context that
                // is not an Activity.
                tile.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), ControlCenterButtonSetting.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            }
        }

        @Override
        public int getItemCount() {
            // Must stay in step with the position check in onBindViewHolder.
            return 2;
        }
    }

    /** Shows the latest wallpaper blur as background (a plain dark tint when there is none yet). */
    public void update() {
        Bitmap blur = WallpaperUtils.getWallpaperBlur(getContext());
        // The 0xCC alpha makes the fallback tint partly see-through.
        setBackground(blur != null ? new BitmapDrawable(getResources(), blur) : new ColorDrawable(0xCC202020));
    }

    /** Slides in from above. */
    public void startEnterAnimation() {
        setVisibility(VISIBLE);
        // On a screen 2400 pixels tall, the panel starts at -2400 and animates to 0 over 250 ms.
        setTranslationY(-getResources().getDisplayMetrics().heightPixels);
        // setListener(null) clears any listener left on the view's reused ViewPropertyAnimator.
        animate().translationY(0).setDuration(250).setListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps, so only this app can trigger a
        // background reload.
        ContextCompat.registerReceiver(getContext(), mBackgroundReceiver, new IntentFilter(ACTION_CHANGE_BACKGROUND),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This is paired with the registration in onAttachedToWindow, so the receiver is
        // unregistered exactly once for each attach.
        getContext().unregisterReceiver(mBackgroundReceiver);
        super.onDetachedFromWindow();
    }
}
