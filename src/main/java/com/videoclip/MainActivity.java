package com.videoclip;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.iconmark.DispatchClickListener;

import com.model.x.launcher.R;

/** The video clipper's start screen: its button picks a video to clip (request 1002). */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pick = new Button(this);
        pick.setId(R.id.video_pick);
        pick.setText(R.string.video_pick);
        pick.setOnClickListener(new DispatchClickListener(this, 6));
        setContentView(pick);
    }

    /** Asks for read access to the videos; the answer comes to onRequestPermissionsResult with requestCode. */
    public void requestPermission(int requestCode) {
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        requestPermissions(new String[]{permission}, requestCode);
    }

    /** Opens the system picker for a video; the result comes back under requestCode. */
    public void launchRequest(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }
}
