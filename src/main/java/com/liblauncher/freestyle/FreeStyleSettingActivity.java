package com.liblauncher.freestyle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.x.launcher.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import p6.FreeStyleState;
import r6.FreeStyleStore;

/** The free-style widget's settings screen: the style being edited (FreeStyleState.current) of widget "appWidgetId". */
public class FreeStyleSettingActivity extends Activity {
    public Object freeStyle;
    public int styleId;
    public ArrayList<String> apps;
    /** The free-style item on show and its place in the style. */
    public com.liblauncher.freestyle.bean.FreeStyleItemBean shownItem;
    public int shownPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        freeStyle = FreeStyleState.current;
        styleId = getIntent().getIntExtra("appWidgetId", 0);
        apps = FreeStyleStore.loadApps(this, styleId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.widget_settings_title);
        root.addView(title);
        Button ok = new Button(this);
        ok.setId(R.id.ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickHandler(this, 22));
        root.addView(ok);
        setContentView(root);
    }

    /** Shows the item at the given place of the style. */
    public void showItem(int position, com.liblauncher.freestyle.bean.FreeStyleItemBean bean) {
        shownPosition = position;
        shownItem = bean;
    }
}
