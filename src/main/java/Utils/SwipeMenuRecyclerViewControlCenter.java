package Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import swipe.SwipeMenuViewHolder;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * A list whose swipe handling only sees single-finger touches that land on a row's swipe content.
 */
public class SwipeMenuRecyclerViewControlCenter extends SwipeMenuRecyclerView {

    public SwipeMenuRecyclerViewControlCenter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerViewControlCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // Any multi-finger gesture is taken by the list itself, so neither the children nor the
        // swipe logic ever receive a second pointer.
        if (e.getPointerCount() > 1) {
            return true;
        }
        int action = e.getAction();
        int x = (int) e.getX();
        int y = (int) e.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            int touchedPosition = getChildAdapterPosition(findChildViewUnder(x, y));
            // A touch on a different row from the last swiped one acts on that previously swiped
            // layout first.
            if (touchedPosition != mOldTouchedPosition && mOldSwipedLayout != null) {
                if (mOldSwipedLayout.isMenuOpen()) {
                    mOldSwipedLayout.smoothCloseMenu();
                }
            }
            RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(touchedPosition);

            if (holder instanceof SwipeMenuViewHolder) {
                SwipeMenuViewHolder vh = (SwipeMenuViewHolder) holder;
                // Converts the row-relative content bounds to list coordinates by the row's top in
                // the list, which follows the scroll. Content that is the row itself already has them.
                int rowTop = vh.swipeContent == vh.rowView ? 0 : vh.rowView.getTop();
                View view = vh.swipeContent;
                // Touches outside the swipe content of the row are left to the children
                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() + rowTop || y > view.getBottom() + rowTop) {
                    return false;
                }
            }
        }

        // Touches inside the content, and touches on rows without a SwipeMenuViewHolder, go
        // through the normal swipe handling.
        return super.onInterceptTouchEvent(e);
    }

}
