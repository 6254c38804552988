package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/** Row of store tabs; a tapped tab calls its listener, the selected one is highlighted and follows the pager. */
public class ThemeTab extends LinearLayout {
    private final ArrayList<TextView> tabs = new ArrayList<>();
    public int selected = -1;

    public ThemeTab(Context context) {
        this(context, null);
    }

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int position, String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        if (listener != null) {
            // a tab without a listener leaves its touches to the row (a held press on the store's tab row)
            tab.setOnClickListener(listener);
        }
        tabs.add(position, tab);
        addView(tab, position, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void selectTab(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    public void setViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }
}
