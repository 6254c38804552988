package com.liveeffectlib.edit;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;

import app.click.ClickHandler;

/** The live-effect editor; its config button opens the config sheet. */
public class EditActivity extends AppCompatActivity {
    /** Request code of the effect-folder picker. */
    public static int sRequestCode = 1001;
    /** The editing controls. */
    public android.view.View editPanel;
    /** Covers the editor while an effect folder is imported. */
    public android.view.View overlayView;
    /** The effects being edited (LiveEffectItems), in drawing order. */
    public final java.util.ArrayList<Object> effectItems = new java.util.ArrayList<>();
    /** Whether the effects changed since the editor opened. */
    public boolean modified;
    /** The effects last applied to the preview. */
    public java.util.ArrayList<Object> appliedItems = new java.util.ArrayList<>();

    /** Shows the given effects in the preview. */
    public void applyItems(java.util.ArrayList<Object> items) {
        appliedItems = items;
        if (editPanel != null) {
            editPanel.invalidate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button config = new Button(this);
        config.setText(R.string.studio_edit_config);
        config.setOnClickListener(new ClickHandler(this, 18));
        setContentView(config);
        editPanel = config;
        overlayView = new android.view.View(this);
        overlayView.setBackgroundColor(0x80000000);
        overlayView.setVisibility(android.view.View.GONE);
        addContentView(overlayView, new android.view.ViewGroup.LayoutParams(-1, -1));
    }
}
