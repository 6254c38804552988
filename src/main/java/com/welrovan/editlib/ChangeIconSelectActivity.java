package com.welrovan.editlib;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

/**
 * Picks an icon from an icon pack: the pack's icons in rows under their section headers, with a
 * loading view until the rows are ready.
 */
public class ChangeIconSelectActivity extends AppCompatActivity {

    public static int sState;

    public IconRowAdapter adapter;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_icon_select);
        loadingView = findViewById(R.id.change_icon_loading);
        RecyclerView list = findViewById(R.id.change_icon_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IconRowAdapter();
        list.setAdapter(adapter);
    }
}
