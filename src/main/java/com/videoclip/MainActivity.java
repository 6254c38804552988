package com.videoclip;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.iconmark.DispatchClickListener;
import app.jalrovik.listener2.ClickDispatcher;

import com.gallery.imageselector.VideoSelectorActivity;
import com.model.x.launcher.R;

import java.util.ArrayList;

/**
 * The video clipper's start screen: its button picks a video to clip (request 1002), which then opens in
 * VideoClipActivity; without read access to the videos a second button asks for it (request 1001).
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button allow = new Button(this);
        allow.setText(R.string.video_allow_access);
        allow.setOnClickListener(new ClickDispatcher(this, 4));
        allow.setVisibility(checkSelfPermission(permission()) == PackageManager.PERMISSION_GRANTED ? View.GONE : View.VISIBLE);
        root.addView(allow);
        Button pick = new Button(this);
        pick.setId(R.id.video_pick);
        pick.setText(R.string.video_pick);
        pick.setOnClickListener(new DispatchClickListener(this, 6));
        root.addView(pick);
        setContentView(root);
    }

    private static String permission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Asks for read access to the videos; the answer comes to onRequestPermissionsResult with requestCode. */
    public void requestPermission(int requestCode) {
        requestPermissions(new String[]{permission()}, requestCode);
    }

    /** Opens the video selector; the picked video comes back under requestCode. */
    public void launchRequest(int requestCode) {
        startActivityForResult(new Intent(this, VideoSelectorActivity.class), requestCode);
    }

    /** A picked video opens in the clipper. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = data == null ? null : data.getParcelableArrayListExtra("extra_select_uris");
        if (requestCode == 1002 && resultCode == RESULT_OK && uris != null && !uris.isEmpty()) {
            startActivity(new Intent(this, VideoClipActivity.class).setData(uris.get(0)));
        }
    }
}
