/*
 * Applies pinch zoom to a TransformSetImageView by post-scaling its transformMatrix on each scale
 * event and reapplying it to the view.
 */
package app.themelist;

import android.view.ScaleGestureDetector;

import com.welrovan.theme.store.TransformSetImageView;

public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TransformSetImageView imageView;

    public ImageScaleListener(TransformSetImageView transformSetImageView) {
        this.imageView = transformSetImageView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // getScaleFactor is relative to the previous event, so repeated postScale calls compound.
        // Scaling centers on the pinch focus point, and no minimum or maximum scale is enforced
        // here.
        this.imageView.transformMatrix.postScale(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        this.imageView.setImageMatrix(this.imageView.transformMatrix);
        this.imageView.invalidate();
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
