package callback;

import com.example.search.view.RippleView;

/** Told when a RippleView's ripple has finished. */
public interface ResultCallback {
    void onComplete(RippleView view);
}
