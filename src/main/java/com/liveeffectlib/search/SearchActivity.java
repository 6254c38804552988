/*
 * Sets up the search layout: a focus listener on the search box and a ClickHandler of kind 2 on
 * the back button.
 */
package com.liveeffectlib.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;

import app.click.ClickHandler;
import search.SearchFocusListener;

/**
 * The live-effect search screen: a search box whose selected state follows its focus.
 */
public class SearchActivity extends AppCompatActivity {

    public EditText searchBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_effect_search);
        // The lookups must follow setContentView; before it findViewById finds nothing and setting
        // the listeners fails.
        searchBox = findViewById(R.id.search_box);
        searchBox.setOnFocusChangeListener(new SearchFocusListener(this));
        findViewById(R.id.search_back).setOnClickListener(new ClickHandler(this, 2));
    }
}
