package app.themelist;

import android.util.Property;

import com.welrovan.theme.store.TransformSetImageView;

/**
 * Animator property over TransformSetImageView.progress. set casts its value to Float.
 */
public final class ImageScaleProperty extends Property {
    public ImageScaleProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        return ((TransformSetImageView) obj).progress;
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((TransformSetImageView) obj).setProgress((Float) obj2);
    }
}
