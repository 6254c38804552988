package com.liveeffectlib.edit;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;

import app.click.ClickHandler;

/** The live-effect editor; its config button opens the config sheet. */
public class EditActivity extends AppCompatActivity {
    /** The editing controls. */
    public android.view.View editPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button config = new Button(this);
        config.setText(R.string.studio_edit_config);
        config.setOnClickListener(new ClickHandler(this, 18));
        setContentView(config);
        editPanel = config;
    }
}
