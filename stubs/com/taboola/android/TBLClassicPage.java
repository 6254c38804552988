// Stand-in for the Taboola SDK's page (Taboola is not served). Called members only.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.listeners.TBLClassicListener;

public final class TBLClassicPage {

    public TBLClassicUnit build(Context context, String placement, String mode, int placementType, TBLClassicListener listener) {
        return new TBLClassicUnit(context, listener);
    }
}
