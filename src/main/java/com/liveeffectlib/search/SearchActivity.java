package com.liveeffectlib.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.click.ClickHandler;

/** The live-effect search page; its back arrow closes it. */
public class SearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new ClickHandler(this, 2));
        setContentView(back);
    }
}
