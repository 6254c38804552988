/*
 * Draws one bitmap centred in a plain View, and setPhoto swaps the bitmap and schedules a redraw.
 */
package com.jallevia.widget.rahmen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Shows the photo being framed, centred. */
public class MySurfaceView extends View {
    private Bitmap photo;

    public MySurfaceView(Context context) {
        super(context);
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (photo != null) {
            // The offsets go negative when the photo is larger than the view. For example, a photo
            // 1000 wide in an 800-wide view starts at -100, so it overflows evenly on both sides.
            canvas.drawBitmap(photo, (getWidth() - photo.getWidth()) / 2f, (getHeight() - photo.getHeight()) / 2f, null);
        }
    }
}
