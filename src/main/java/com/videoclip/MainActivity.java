package com.videoclip;

import android.Manifest;
import androidx.appcompat.app.AppCompatActivity;
import android.os.Build;

/** The video-clip screen. */
public class MainActivity extends AppCompatActivity {
    /** Asks for read access to the videos; the answer comes to onRequestPermissionsResult with requestCode. */
    public void requestPermission(int requestCode) {
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        requestPermissions(new String[]{permission}, requestCode);
    }
}
