package com.jallevia.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.jalrovik.listener2.ClickDispatcher;

/** The content of a super folder; a tap on it counts as a tap on the folder's view (its parent). */
public class FolderSuperLayout extends FrameLayout {
    public FolderSuperLayout(Context context) {
        this(context, null);
    }

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(this, 25));
    }
}
