package com.liblauncher.freestyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.x.launcher.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.connection.MultiHandler;
import freestyle.ItemChangeListener;
import p6.FreeStyleState;
import r6.FreeStyleBase;
import r6.FreeStyleStore;

/** The free-style widget's settings screen: the style being edited (FreeStyleState.current) of widget "appWidgetId". */
public class FreeStyleSettingActivity extends Activity {
    static final int REQUEST_STYLE = 1;
    public Object freeStyle;
    public int styleId;
    public ArrayList<String> apps;
    /** The free-style item on show and its place in the style. */
    public com.liblauncher.freestyle.bean.FreeStyleItemBean shownItem;
    public int shownPosition = -1;
    /** Hands the style list's pick to showItem. */
    public final ItemChangeListener itemListener = new MultiHandler(this, 0);
    /** The layout row: it shows the style's layout, and a tap opens the style list. */
    public TextView styleView;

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
        styleView = new TextView(this);
        styleView.setPadding(0, 24, 0, 24);
        styleView.setText(getString(R.string.free_style_layout, ((FreeStyleBase) freeStyle).getItemCount()));
        styleView.setOnClickListener(v -> startActivityForResult(new Intent(this, FreeStyleSelectStyleActivity.class), REQUEST_STYLE));
        root.addView(styleView);
        Button ok = new Button(this);
        ok.setId(R.id.ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickHandler(this, 22));
        root.addView(ok);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STYLE && resultCode == RESULT_OK) {
            itemListener.showItem(data.getIntExtra("extra_select_position", 0),
                    (com.liblauncher.freestyle.bean.FreeStyleItemBean) data.getSerializableExtra("item_name"));
        }
    }

    /** Shows the layout picked at the given place of the style list; it becomes the style's, which OK keeps. */
    public void showItem(int position, com.liblauncher.freestyle.bean.FreeStyleItemBean bean) {
        shownPosition = position;
        shownItem = bean;
        ((FreeStyleBase) freeStyle).style = position;
        ((FreeStyleBase) freeStyle).slotCount = bean.slotCount;
        styleView.setText(bean.name);
    }
}
