package g4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.theme.store.TransformSetImageView;

/** Animator end listener; kind 6: a TransformSetImageView's progress animation ended, so it no longer runs one. */
public final class AnimListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 6) {
            TransformSetImageView view = (TransformSetImageView) target;
            if (view.animator == animation) {
                view.animator = null;
            }
        }
    }
}
