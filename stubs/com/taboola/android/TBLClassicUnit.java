// Stand-in for the Taboola SDK's content unit (Taboola is not served): it never has content, and
// each fetch reports failure to its listener.
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {

    private final TBLClassicListener listener;

    public TBLClassicUnit(Context context, TBLClassicListener listener) {
        super(context);
        this.listener = listener;
    }

    public void fetchContent() {
        post(() -> listener.onAdReceiveFail("Taboola SDK not available"));
    }
}
