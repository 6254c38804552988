package com.jallevia.launcher.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallevia.launcher.DropTarget;
import com.jallevia.launcher.blur.LauncherRootBlurView;

import java.util.ArrayList;

/**
 * The quick-action popup of a long-pressed home-screen item: a list of entries; a tap on one hands its id, the item's
 * view and the drag object to the listener, then the popup closes.
 */
public class QuickAction {

    /** Told which entry was tapped. */
    public interface onActionListener {
        void onActionClick(View view, int id, Object event);
    }

    private final Context mContext;
    private final DropTarget.DragObject mDragObject;
    private final Rect mAnchorRect;
    private final View mAnchor;
    private final onActionListener mListener;
    private final LinearLayout mList;
    private final PopupWindow mPopup;
    public final ArrayList<Integer> mItemIds = new ArrayList<>();
    private ColorFilter mColorFilter;
    private LauncherRootBlurView mBlurView;
    private boolean mLightBackground;

    public QuickAction(Context context, DropTarget.DragObject dragObject, Rect anchorRect, View anchor, onActionListener listener) {
        mContext = context;
        mDragObject = dragObject;
        mAnchorRect = anchorRect;
        mAnchor = anchor;
        mListener = listener;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mPopup = new PopupWindow(mList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0xF0FFFFFF));
        mPopup.setOutsideTouchable(true);
    }

    /** Adds an entry; the id reaches the listener when it is tapped. */
    public void addItem(int id, int iconRes, int titleRes, boolean selected) {
        TextView item = new TextView(mContext);
        item.setText(titleRes);
        item.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        item.setSelected(selected);
        item.setPadding(24, 16, 24, 16);
        item.setOnClickListener(v -> {
            mPopup.dismiss();
            mListener.onActionClick(mAnchor, id, mDragObject);
        });
        mList.addView(item);
        mItemIds.add(id);
    }

    /** Taps the entry with this id, as the user would. */
    public boolean performItemClick(int id) {
        int index = mItemIds.indexOf(id);
        return index >= 0 && mList.getChildAt(index).performClick();
    }

    public void show() {
        mPopup.showAtLocation(mAnchor, Gravity.TOP | Gravity.START, mAnchorRect.left, mAnchorRect.bottom);
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void addBlurView(LauncherRootBlurView blurView) {
        mBlurView = blurView;
    }

    public LauncherRootBlurView getBlurView() {
        return mBlurView;
    }

    /** A light (translucent white) or dark background behind the entries. */
    public void updateBackgroundColor(boolean light) {
        mLightBackground = light;
        mPopup.setBackgroundDrawable(new ColorDrawable(light ? 0xF0FFFFFF : 0xF0303030));
    }

    public void setColorFilter(ColorFilter filter) {
        mColorFilter = filter;
    }

    public ColorFilter getColorFilter() {
        return mColorFilter;
    }
}
