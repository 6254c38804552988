/*
 * Walks external storage depth-first on a background thread, collecting files that end in .ttf or
 * .otf, while a dialog with a Stop button is shown. The volatile mScanning flag is shared state:
 * scan sets it, the thread clears it when the walk ends, and StopScaning clears it to end the walk
 * early. Found files are added to fonts while holding that list's lock.
 */
package com.jallevia.launcher.data;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import com.jallevia.launcher.DefaultLauncherDialogListener;
import com.model.x.launcher.R;
import java.io.File;
import java.util.ArrayList;

/** The user's own font files (.ttf/.otf), found by scanning the shared storage behind a dialog with a Stop button. */
public class UserFonts {
    public final ArrayList<File> fonts = new ArrayList<>();
    private final Context mContext;
    private volatile boolean mScanning;
    private AlertDialog mDialog;

    public UserFonts(Context context) {
        mContext = context;
    }

    /** Shows the scan dialog and scans on a worker thread until done or stopped. */
    public void scan() {
        // Set before the thread starts, so the walk's first check sees true.
        mScanning = true;
        mDialog = new AlertDialog.Builder(mContext)
                .setMessage(R.string.font_scanning)
                .setNegativeButton(R.string.stop, new DefaultLauncherDialogListener(this, 1))
                .show();
        File root = Environment.getExternalStorageDirectory();
        new Thread(() -> {
            scanDir(root);
            mScanning = false;
        }, "font-scan").start();
    }

    private void scanDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        // listFiles gives null for an unreadable path or a plain file, and that branch is skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Checked before each entry, so a stop unwinds every level of the recursion.
            if (!mScanning) {
                return;
            }
            // Lowercased so that names like FONT.TTF match too.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scanDir(file);
            } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                synchronized (fonts) {
                    fonts.add(file);
                }
            }
        }
    }

    public boolean isScanning() {
        return mScanning;
    }

    public void StopScaning() {
        mScanning = false;
    }
}
