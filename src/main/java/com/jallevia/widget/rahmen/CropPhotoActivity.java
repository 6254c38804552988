/*
 * Loads a photo from the intent's data URI, scales it to cover the frame's front image, and shows
 * it centred in a MySurfaceView below save and cancel buttons. The frame's drawables and the
 * widget's saved crop state come from the intent extras; the built-in drawables and widget id 0
 * are the defaults. Both buttons share one ClickHandler, and only the save button carries the
 * R.id.action id.
 */
package com.jallevia.widget.rahmen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jallevia.widget.rahmen.util.MySurfaceView;
import com.model.x.launcher.R;

import java.io.InputStream;

import app.click.ClickHandler;
import bb.CropState;
import bb.CropStateStore;

/**
 * Crops the photo (intent data) into frame widget "widget_id": the frame's mask ("res_front") cuts it, its inside
 * ("res_inside") lies on top. Save stores the result, cancel just closes.
 */
public class CropPhotoActivity extends Activity {
    public int resIdFront;
    public int resIdInside;
    public MySurfaceView surfaceView;
    public CropState state;
    public CropStateStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resIdFront = getIntent().getIntExtra("res_front", R.drawable.rahmen_front);
        resIdInside = getIntent().getIntExtra("res_inside", R.drawable.rahmen_inside);
        store = new CropStateStore(this);
        // The stored crop state is loaded by widget id before any view exists, and a missing extra
        // loads id 0.
        state = store.load(getIntent().getIntExtra("widget_id", 0));
        surfaceView = new MySurfaceView(this);
        Uri photo = getIntent().getData();
        if (photo != null) {
            // try-with-resources closes the stream even when decoding fails. Any exception is
            // printed and leaves the view without a photo; this includes an unreadable URI, or a
            // null bitmap from a failed decode that fails at getWidth.
            try (InputStream in = getContentResolver().openInputStream(photo)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // fitted to the crop box (the mask's size, centred; ClickHandler kind 3 cuts it): it covers the box
                Bitmap box = BitmapFactory.decodeResource(getResources(), resIdFront);
                // The larger of the two ratios makes the photo cover the box in both directions.
                // For example, a 2000x1000 photo and a 500x500 box give max(0.25, 0.5) = 0.5, so
                // the photo becomes 1000x500: it fills the box's height and overflows its width.
                float scale = Math.max((float) box.getWidth() / bitmap.getWidth(), (float) box.getHeight() / bitmap.getHeight());
                surfaceView.setPhoto(Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ClickHandler handler = new ClickHandler(this, 3);
        Button save = new Button(this);
        save.setId(R.id.action);
        save.setText(R.string.done);
        save.setOnClickListener(handler);
        Button cancel = new Button(this);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(handler);
        root.addView(save);
        root.addView(cancel);
        // A height of 0 with weight 1 gives the view all the height that the two buttons leave.
        root.addView(surfaceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
