/*
 * Feeds a RecyclerView, or a ViewPager2, with rows; each row is a LinearLayout holding one square
 * tile for every option that the page function returns for that position. The adapter keeps no
 * data of its own. The count, each page's options, the selection test and the tap handler are all
 * functions the caller passes in, and they are read each time a row is bound. So once the caller's
 * data changes, a notify call is enough to redraw the rows. turnsPages joins a TabLayout to a
 * ViewPager2, so that selecting tab i shows page i.
 */
package com.android.wallpaperpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.resource.ThemeOption;

import com.google.android.material.tabs.TabLayout;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.mask.IconMaskOption;
import com.jallevia.launcher.Utilities;
import com.model.x.launcher.R;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.IntSupplier;
import java.util.function.Predicate;

/**
 * Rows of option tiles: a colour, an icon mask, a theme option or a wallpaper entry each. In a pager each
 * position is a tab's page of tiles; in a list each position is one entry. A tap hands the option on; the
 * chosen tiles show selected.
 */
public class OptionTilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Asked on every getItemCount call, so the count follows the caller's current data.
     */
    private final IntSupplier mCount;
    /**
     * Returns the options for one position; each option must be a ColorOption, an IconMaskOption,
     * a Drawable or a ThemeOption, because tile casts anything else to ThemeOption.
     */
    private final IntFunction<List<?>> mPage;
    private final Predicate<Object> mSelected;
    private final Consumer<Object> mPick;

    public OptionTilesAdapter(IntSupplier count, IntFunction<List<?>> page, Predicate<Object> selected, Consumer<Object> pick) {
        mCount = count;
        mPage = page;
        mSelected = selected;
        mPick = pick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // A pager's pages fill it.
        int size = parent.getParent() instanceof ViewPager2 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The parent here is the RecyclerView, and its parent is the ViewPager2 when one is used;
        // a ViewPager2 rejects pages that do not match its size.
        row.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Rows are recycled, so the old tiles must be removed first; without this, a reused row
        // would keep the tiles of its previous position and show them with the new ones.
        row.removeAllViews();
        for (Object option : mPage.apply(position)) {
            row.addView(tile(row.getContext(), option));
        }
    }

    @Override
    public int getItemCount() {
        return mCount.getAsInt();
    }

    private TextView tile(Context context, Object option) {
        TextView tile = new TextView(context);
        int size = Utilities.pxFromDp(48, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // The end margin is a sixth of the tile size: a 96 px tile gets a 16 px gap.
        params.setMarginEnd(size / 6);
        tile.setLayoutParams(params);
        tile.setGravity(Gravity.CENTER);
        // The checks run in this order. A ColorOption whose iconColor is 0 gets a transparent
        // background and shows the default-colour label instead of a swatch.
        if (option instanceof ColorOption colour) {
            tile.setBackgroundColor(colour.iconColor);
            tile.setText(colour.iconColor == 0 ? context.getString(R.string.style_default_color) : "");
        } else if (option instanceof IconMaskOption mask) {
            tile.setBackgroundResource(mask.drawableId);
            tile.setText(mask.title);
        } else if (option instanceof Drawable entry) {
            tile.setBackground(entry);
        } else {
            tile.setText(((ThemeOption) option).getTitle());
        }
        // Selection is tested only at bind time, so a tile shows a changed selection only when its
        // row is bound again. Unselected tiles are dimmed to 60% opacity.
        tile.setSelected(mSelected.test(option));
        tile.setAlpha(tile.isSelected() ? 1f : 0.6f);
        // The tap passes the option object itself, not its position, so the same handler serves
        // pager pages and list rows.
        tile.setOnClickListener(v -> mPick.accept(option));
        return tile;
    }

    /** Turns the pager to the page of the tab selected. */
    public static TabLayout.OnTabSelectedListener turnsPages(ViewPager2 pager) {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false switches the page without smooth scrolling. Only selecting a tab moves the
                // pager; unselecting or reselecting a tab does nothing.
                pager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }
}
