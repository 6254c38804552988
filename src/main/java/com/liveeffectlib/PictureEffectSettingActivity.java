/*
 * Builds the picture-effect settings screen: a horizontal style list fed by styleAdapter, a pick
 * button that opens the system content picker for any image type, and a row of the chosen bitmaps.
 * Picker results go to CallbackDispatcher. refreshPictures redraws the picture row and updateViews
 * sets the button label, both from the pictures list, so they must run after that list changes.
 */
package com.liveeffectlib;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

import java.util.ArrayList;

import app.core.CallbackDispatcher;

/**
 * Settings of a picture live effect ("effect_type", e.g. "picture_disc"): the user's pictures, scaled to
 * pictureSize, and the chosen style ("style_id").
 */
public class PictureEffectSettingActivity extends ComponentActivity {
    public final PictureStyleAdapter styleAdapter = new PictureStyleAdapter();
    public int styleId;
    public String effectType = "";
    public int pictureSize;
    public final ArrayList<Bitmap> pictures = new ArrayList<>();
    public LinearLayout pictureList;
    public Button pickButton;
    /** Picked pictures go to CallbackDispatcher kind 18. */
    public final ActivityResultLauncher<String> picturePicker = registerForActivityResult(
            new ActivityResultContracts.GetMultipleContents(), (ActivityResultCallback) new CallbackDispatcher(this, 18));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("effect_type");
        // A missing extra becomes "", so effectType is not null after onCreate even when no type
        // was sent.
        effectType = type == null ? "" : type;
        styleId = getIntent().getIntExtra("style_id", 0);
        // Pictures are sized at twice the app icon size; for example, a 48 px icon dimension gives
        // 96 px.
        pictureSize = getResources().getDimensionPixelSize(R.dimen.app_icon_size) * 2;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView styles = new RecyclerView(this);
        styles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styles.setAdapter(styleAdapter);
        root.addView(styles);
        pickButton = new Button(this);
        pickButton.setId(R.id.picture_effect_pick);
        pickButton.setText(R.string.picture_effect_pick);
        pickButton.setOnClickListener(v -> picturePicker.launch("image/*"));
        root.addView(pickButton);
        pictureList = new LinearLayout(this);
        root.addView(pictureList);
        setContentView(root);
    }

    /** Shows the current pictures. */
    public void refreshPictures() {
        // Clearing first keeps exactly one ImageView per bitmap, in list order, instead of adding
        // to the views from earlier calls.
        pictureList.removeAllViews();
        for (Bitmap bitmap : pictures) {
            ImageView view = new ImageView(this);
            view.setImageBitmap(bitmap);
            pictureList.addView(view);
        }
    }

    /** The pick button reads "change" once pictures are chosen. */
    public void updateViews() {
        // An empty list keeps the "pick" label; one or more pictures switch it to "change".
        int text = pictures.isEmpty() ? R.string.picture_effect_pick : R.string.picture_effect_change;
        pickButton.setText(text);
    }
}
