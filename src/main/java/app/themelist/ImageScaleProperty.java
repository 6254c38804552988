/*
 * Property adapter that reads a TransformSetImageView's progress field and writes it via
 * setProgress, so an ObjectAnimator can animate it; a target that is not that view throws
 * ClassCastException.
 */
package app.themelist;

import android.util.Property;

import com.welrovan.theme.store.TransformSetImageView;

public final class ImageScaleProperty extends Property {
    public ImageScaleProperty(Class type, String name) {
        super(type, name);
    }

    @Override // android.util.Property
    public final Object get(Object view) {
        return ((TransformSetImageView) view).progress;
    }

    @Override // android.util.Property
    public final void set(Object view, Object value) {
        ((TransformSetImageView) view).setProgress((Float) value);
    }
}
