package p7;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/** Grey stand-in shown while (or instead of) a theme preview loads. */
public class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(0xFFE0E0E0);
    }

    /** The stand-in for the image view a thumbnail loads into. */
    public PlaceholderDrawable(android.view.View view) {
        this(view.getContext());
    }
}
