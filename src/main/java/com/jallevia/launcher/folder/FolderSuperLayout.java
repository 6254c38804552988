package com.jallevia.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.jalrovik.listener2.ClickDispatcher;

/** The content of a super folder; a tap on it counts as a tap on the folder's view (its parent). */
public class FolderSuperLayout extends FrameLayout {
    public static int sState;

    public FolderSuperLayout(Context context) {
        this(context, null);
    }

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(this, 25));
    }

    /** Shows the item's picture behind the folder's content (none when it can't be decoded). */
    public void updateBgFilePath(SuperFolderBgItem item) {
        Bitmap bitmap = item.filePath == null ? null : BitmapFactory.decodeFile(item.filePath);
        setBackground(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }
}
