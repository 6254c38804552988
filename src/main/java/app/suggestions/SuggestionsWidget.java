/*
 * Sidebar widget that shows suggested apps in two four-column grids: a first list, and an overflow
 * list that the more icon expands and collapses. addSuggestion resolves each intent to a launcher
 * activity, gets its title and icon through the icon cache, and files the item into suggestedApps,
 * then otherApps, each capped at eight. scheduleRefresh replaces any pending post on the
 * main-thread handler with a delayed task and runs on attach. Night mode changes copy the text
 * colour flag into both adapters and rebind them.
 */
package app.suggestions;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.RunnableDispatcher;

import com.model.x.launcher.R;
import com.jallevia.launcher.IconCache;
import com.jallevia.launcher.ShortcutInfo;
import com.jallevia.launcher.Utilities;
import com.jallevia.launcher.compat.LauncherActivityInfoCompat;
import com.jallevia.launcher.compat.LauncherAppsCompat;
import com.jallevia.launcher.compat.UserHandleCompat;
import com.jallevia.slidingmenu.lib.BlurConstraintLayoutWidget;

import java.util.ArrayList;

import util.ListUtils;

public final class SuggestionsWidget extends BlurConstraintLayoutWidget implements View.OnClickListener {

    public static final int DEFAULT_FLAG;
    public final AppCompatImageView moreIcon;
    public final ImageView suggestionIcon;
    public final TextView widgetText;
    public final Context context;
    /**
     * Bound to the main looper, so the posted refresh runs on the UI thread whichever thread calls
     * scheduleRefresh.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RecyclerView allList;
    public boolean expanded;
    /**
     * Starts false; once set, scheduleRefresh posts only while suggestedApps is non-empty.
     */
    public boolean suppressRefresh;
    public final SuggestionsAdapter oneAdapter;
    public final SuggestionsAdapter allAdapter;

    /**
     * Raw lists of SuggestionItem, each kept at eight items or fewer by addSuggestion.
     */
    public final ArrayList suggestedApps = new ArrayList();
    public final ArrayList otherApps = new ArrayList();

    static {
        DEFAULT_FLAG = 0;
    }

    public SuggestionsWidget(Context context) {
        super(context, null);
        this.context = context;
        this.suppressRefresh = false;

        LayoutInflater.from(context).inflate(R.layout.sidebar_suggestions_widget, this, true);
        RecyclerView oneList = (RecyclerView) this.findViewById(R.id.suggestion_one);
        this.allList = (RecyclerView) this.findViewById(R.id.suggestion_all);
        this.moreIcon = (AppCompatImageView) this.findViewById(R.id.more_icon);
        this.moreIcon.setOnClickListener(this);
        oneList.setItemAnimator(new DefaultItemAnimator());
        this.allList.setItemAnimator(new DefaultItemAnimator());
        // Both adapters take the inherited nightMode value here; later changes arrive through
        // setNightMode.
        this.oneAdapter = new SuggestionsAdapter(context, nightMode);
        oneList.setAdapter(this.oneAdapter);
        this.allAdapter = new SuggestionsAdapter(context, nightMode);
        this.allList.setAdapter(this.allAdapter);
        oneList.setLayoutManager(new GridLayoutManager(context, 4));
        this.allList.setLayoutManager(new GridLayoutManager(context, 4));
        this.suggestionIcon = (ImageView) this.findViewById(R.id.suggestion_icon);
        this.widgetText = (TextView) this.findViewById(R.id.widget_text);
        Integer.toHexString(this.getTextColor());
        this.widgetText.setTextColor(this.getTextColor());

        LinearLayout expandableLayout = (LinearLayout) this.findViewById(R.id.expandable_layout);
        // Outside IS_IOS_LAUNCHER mode the header text and icon are hidden, and the expandable
        // layout's bottom padding drops to zero while its other three paddings stay.
        if (!Utilities.IS_IOS_LAUNCHER) {
            this.widgetText.setVisibility(GONE);
            this.suggestionIcon.setVisibility(GONE);
            expandableLayout.setPadding(expandableLayout.getPaddingLeft(), expandableLayout.getPaddingTop(), expandableLayout.getPaddingRight(), 0);
        }

        this.moreIcon.setColorFilter(this.getTextColor());
        // getTextAlpha is taken as a fraction: scaled by 255 for the drawable's int alpha and
        // passed unchanged to the view's float alpha, e.g. 0.6 gives drawable alpha 153.
        this.moreIcon.getDrawable().setAlpha((int) (getTextAlpha() * 255));
        this.widgetText.setAlpha(getTextAlpha());
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        super.setNightMode(nightMode);
        // The null checks skip any adapter not yet assigned when this is called.
        if (this.oneAdapter != null) {
            this.oneAdapter.darkText = nightMode;
            this.oneAdapter.notifyDataSetChanged();
        }
        if (this.allAdapter != null) {
            this.allAdapter.darkText = nightMode;
            this.allAdapter.notifyDataSetChanged();
        }
    }

    // Resolves the intent and files the app into the first row, then the overflow list, eight each.
    public static int addSuggestion(SuggestionsWidget suggestionsWidget, IconCache iconCache, Intent intent, int count) {
        // Resolved for the current user; if nothing matches or there is no component name, count
        // comes back unchanged and no item is added.
        LauncherActivityInfoCompat launcherActivityInfoCompat = LauncherAppsCompat.getInstance(suggestionsWidget.context).resolveActivity(intent, UserHandleCompat.myUserHandle());
        if (launcherActivityInfoCompat == null || launcherActivityInfoCompat.getComponentName() == null) {
            return count;
        }
        ShortcutInfo shortcutInfo = new ShortcutInfo();
        // The resolved component makes the intent explicit, and the same intent object goes into
        // the shortcut, so the caller's intent is changed as well.
        intent.setComponent(launcherActivityInfoCompat.getComponentName());
        shortcutInfo.intent = intent;
        iconCache.getTitleAndIcon(shortcutInfo, launcherActivityInfoCompat.getComponentName(), launcherActivityInfoCompat, UserHandleCompat.myUserHandle(), false);
        SuggestionItem item = new SuggestionItem(shortcutInfo, shortcutInfo.title, launcherActivityInfoCompat.getComponentName().toString(), shortcutInfo.getIcon(iconCache));
        // Example: with 8 suggested and 3 other apps the item joins otherApps; with both at 8 it
        // is dropped, yet count still rises by one.
        if (suggestionsWidget.suggestedApps.size() < 8) {
            suggestionsWidget.suggestedApps.add(item);
        } else if (suggestionsWidget.otherApps.size() < 8) {
            suggestionsWidget.otherApps.add(item);
        }
        return count + 1;
    }

    public final void scheduleRefresh() {
        // Posts unless refresh is suppressed and suggestedApps is empty, e.g. suppressed with two
        // suggestions still posts.
        if (!this.suppressRefresh || !ListUtils.isEmpty(this.suggestedApps)) {
            Handler handler = this.handler;
            // Clearing every pending callback first means repeated calls leave one refresh, 5000
            // ms after the last call.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new RunnableDispatcher(this, 25), 5000);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.scheduleRefresh();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.more_icon) {
            // Each click flips expanded; the arrow turns to 90 degrees when expanding and back to
            // 0 when collapsing over 268 ms, while animateExpand runs on the overflow list.
            expanded = !expanded;
            final RecyclerView recyclerView = this.allList;
            final View arrow = this.moreIcon;
            if (expanded) {
                arrow.animate().rotation(90.0f).setDuration(268L).start();
                animateExpand(recyclerView, true);
                return;
            }
            arrow.animate().rotation(0.0f).setDuration(268L).start();
            animateExpand(recyclerView, false);
        }
    }
}
