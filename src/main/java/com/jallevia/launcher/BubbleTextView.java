/*
 * Draws an app icon with its label. applyFromShortcutInfo fills in the icon, the title, the tag
 * and the notification count, and onDraw paints that count on top. onTouchEvent arms a long-press
 * check on press and disarms it on release. Static accessors give other classes the view's
 * location buffer and bounce flag.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;
import com.jallevia.launcher.notificationbadge.ShowBadgeListenerService;

/** An app icon with its label below it, tagged with the ShortcutInfo it shows. */
public class BubbleTextView extends TextView {
    private final int[] mLocationBuffer = new int[2];
    private boolean mHasBounced;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setMaxLines(1);
        setSingleLine(true);
        setCompoundDrawablePadding(Utilities.pxFromDp(4, getResources().getDisplayMetrics()));
        setPadding(0, Utilities.pxFromDp(8, getResources().getDisplayMetrics()), 0, 0);
        setTextColor(0xFFFFFFFF);
        setShadowLayer(2, 0, 1, 0xAA000000);
    }

    public void applyFromShortcutInfo(ShortcutInfo info) {
        ComponentName component = info.getTargetComponent();
        // Read once, when the item is applied; nothing in this class refreshes it afterwards.
        mBadgeCount = component == null ? 0 : ShowBadgeListenerService.getBadgeCount(component.getPackageName());
        BitmapDrawable icon = new BitmapDrawable(getResources(), info.iconBitmap);
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        setText(info.title);
        setContentDescription(info.title);
        // After this, getTag on the view returns the item it shows.
        setTag(info);
    }

    /** The app's notification count (ShowBadgeListenerService), drawn as a badge at the icon's top right. */
    int mBadgeCount;
    /**
     * One paint is shared by every icon, so each draw sets every colour and text setting before
     * using it.
     */
    private static final Paint sBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeCount > 0) {
            float radius = Utilities.pxFromDp(9, getResources().getDisplayMetrics());
            // Worked example, at density 2 on a view 96 px wide: the radius is 18 px, x = 48 + 36
            // = 84, and y = 16 px of top padding + 18 = 34.
            float x = getWidth() / 2f + radius * 2;
            float y = getPaddingTop() + radius;
            sBadgePaint.setColor(0xFFE53935);
            canvas.drawCircle(x, y, radius, sBadgePaint);
            sBadgePaint.setColor(0xFFFFFFFF);
            sBadgePaint.setTextSize(radius * 1.2f);
            sBadgePaint.setTextAlign(Paint.Align.CENTER);
            // Moving the baseline down by 0.4 of the radius (7.2 px in that example) roughly
            // centres the digits in the circle.
            canvas.drawText(String.valueOf(mBadgeCount), x, y + radius * 0.4f, sBadgePaint);
        }
    }

    /**
     * Returns the view's own array rather than a copy, so anything written into it is shared.
     */
    public static int[] getLocationBuffer(BubbleTextView view) {
        return view.mLocationBuffer;
    }

    public static boolean hasBounced(BubbleTextView view) {
        return view.mHasBounced;
    }

    public static void setHasBounced(BubbleTextView view, boolean bounced) {
        view.mHasBounced = bounced;
    }

    /** The label colour of dimmed (disabled) icons: light on a dark wallpaper, dark on a light one. */
    public static int sDimmedColor = 0x99FFFFFF;

    public static void updateDimmedColor(Context context, boolean darkWallpaper) {
        // Both colours keep the same alpha (0x99); only white or black changes.
        sDimmedColor = darkWallpaper ? 0x99FFFFFF : 0x99000000;
    }

    private final CheckLongPressHelper mLongPressHelper = new CheckLongPressHelper(this);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // super never sees this release, so TextView cannot turn it into a click; that is also why
        // the pressed state is cleared here by hand.
        if (mLongPressHelper.hasPerformedLongPress() && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // The long press took this touch: its release is not a click.
            mLongPressHelper.cancelLongPress();
            setPressed(false);
            return true;
        }
        // Runs before the long-press handling, so TextView's usual press and click handling still
        // happens for short taps.
        boolean result = super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLongPressHelper.postCheckForLongPress();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release before the timeout cancels the pending check, so a short tap never
                // counts as a long press.
                mLongPressHelper.cancelLongPress();
                break;
            default:
                break;
        }
        return result;
    }

    /** Shows the item with the icon the given icon theme drew for it (its own icon when none was drawn). */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        // Read before the base apply, which sets the item's plain icon; the themed one then
        // replaces it.
        android.graphics.Bitmap themed = info.mIcon;
        applyFromShortcutInfo(info);
        if (themed != null) {
            // Only the top drawable is replaced; the text, tag and badge count stay as the base
            // apply set them.
            setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), themed), null, null);
        }
    }
}
