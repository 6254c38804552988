package layer;

import android.graphics.Rect;

/**
 * Draws one layer of an icon into the given bounds.
 */
public interface LayerDrawer {

    void drawLayer(Rect rect, float f, float f2, float f3, float f4);
}
