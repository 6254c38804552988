/*
 * Renders a square clock widget whose display is refreshed by posting `tickRunnable` on a
 * `Handler`. `init` must run first: it inflates the layout into `mWidgetContainer`, sets a blurred
 * wallpaper background, and creates the handler, the runnable and the click listener. While the
 * widget is attached or visible, it is registered with `ClockReceiverRegistry`, and each time tick
 * or time change posts the runnable again. Detaching or going `GONE` unregisters the widget and
 * drops any pending post. `onMeasure` squares the container to fit its cell span, then shrinks the
 * time and date text in 2 px steps until each fits a fixed share of the height.
 */
package launcher.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.themelist.ActivityRunnable;
import com.model.x.launcher.R;
import com.jallevia.launcher.CellLayout;
import com.jallevia.launcher.Launcher;
import com.jallevia.widget.OSBasicWidget;
import com.jallevia.widget.clock.ClockView;

import launcher.clicks.ClickHandler;
import drawable.BlurBackgroundDrawable;
import clocktime.ClockReceiverRegistry;
import clocktime.ClockTimeListener;

public final class DigitalClockWidget extends OSBasicWidget implements ClockTimeListener {
    /**
     * Stays null until `init`, so every lifecycle method checks it before posting or removing.
     */
    public Handler handler;
    public Intent clickIntent;
    /**
     * Clickable parent of the time and date views; `onMeasure` sizes it to the same square as the
     * container.
     */
    public View clockContainer;
    /**
     * The one refresh task that every clock event posts; null before `init`.
     */
    public ActivityRunnable tickRunnable;
    public TextView timeView;
    public TextView dateView;

    public DigitalClockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.digital_clock);
    }

    @Override
    public final void init() {
        super.init();
        final Launcher launcher = mLauncher;
        // A non-null root makes `inflate` attach the layout, so `findViewById` on this view finds
        // the children below.
        LayoutInflater.from(launcher).inflate(R.layout.text_ios_clock_widget, (ViewGroup) mWidgetContainer);
        clockContainer = findViewById(R.id.digital_parent);
        dateView = findViewById(R.id.digital_date);
        timeView = findViewById(R.id.digital_time);
        BlurBackgroundDrawable blurBackgroundDrawable = new BlurBackgroundDrawable(launcher.mBlurWallpaperProvider, getResources().getDimensionPixelSize(R.dimen.widget_background_corner), 3);
        mWidgetContainer.setBackgroundDrawable(blurBackgroundDrawable);
        tickRunnable = new ActivityRunnable(this, 10);
        handler = new Handler();
        // Stored for other code to use; nothing in this class reads it after assignment.
        this.clickIntent = ClockView.getClockIntent(launcher);
        clockContainer.setOnClickListener(new ClickHandler(this, 12));
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // Only `VISIBLE` and `GONE` are handled; `INVISIBLE` changes nothing, so receivers stay
        // registered and a posted refresh still runs.
        if (View.VISIBLE == visibility) {
            if (tickRunnable != null && handler != null) {
                handler.post(tickRunnable);
                // Registration here waits for `init`, unlike `onAttachedToWindow`, which registers
                // unconditionally.
                ClockReceiverRegistry.register(getContext(), this);
            }
        } else if (View.GONE == visibility && tickRunnable != null && handler != null) {
            ClockReceiverRegistry.unregister(this);
            handler.removeCallbacks(tickRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onAttachedToWindow() {
        if (handler != null && tickRunnable != null) {
            handler.post(tickRunnable);
        }
        // Registers even before `init`; events that arrive then reach `onTimeChange`, whose null
        // check skips the post.
        ClockReceiverRegistry.register(getContext(), this);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregistering first means no new event can post the runnable after `removeCallbacks` has
        // cleared the queue.
        ClockReceiverRegistry.unregister(this);
        if (handler != null && tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = mWidgetContainer.getLayoutParams();
        // Fallback square side, used when neither this view nor any walked parent gives a cell
        // span.
        int min = Math.min(layoutParams.height, layoutParams.width);
        ViewGroup.LayoutParams cellParams = getLayoutParams();
        View view = this;
        int i = 0;
        // Walk up at most six parents looking for the cell layout params.
        while (i < 6 && !(cellParams instanceof CellLayout.LayoutParams)) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent == null) {
                break;
            }
            cellParams = parent.getLayoutParams();
            i++;
            view = parent;
        }
        // The widget's own span fields win over the walked params. Each term is the size of two
        // cells minus the width the container loses to the spec. Example: height 400 with
        // `mCellVSpan` 2 gives 400; spec width 500, `mCellHSpan` 2, container width 480 gives 500
        // − 20 = 480; the result is 400.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            min = Math.min(layoutParams.height / mCellVSpan * 2, (View.MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan) * 2 - (View.MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width));
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) cellParams;
            // Each found span must be non-zero, or the integer division throws.
            min = Math.min(layoutParams.height / cellLayoutParams.cellVSpan * 2, layoutParams.width / cellLayoutParams.cellHSpan * 2);
        }
        // Writing the square back into the container's params means the next measure pass starts
        // from this size.
        layoutParams.height = min;
        layoutParams.width = min;
        // Both views are measured at the exact square; this view's own measured size stays as
        // `super.onMeasure` set it.
        mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
        clockContainer.measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
        // Shrink the time text (in pixels) until it fits 28% of the widget height, or reaches 2 px.
        timeView.setTextSize(40);
        // The first size of 40 is in sp, while each shrink step is in pixels.
        // measure(0, 0) is UNSPECIFIED, so it gives the text's natural height.
        timeView.measure(0, 0);
        // Example: height 400 allows 112 px. If the text measures 130 px, each pass takes 2 px off
        // the current pixel size until the measured height is 112 or less.
        int measuredHeight = timeView.getMeasuredHeight();
        while (true) {
            if (((double) layoutParams.height) * 0.28d >= measuredHeight || timeView.getTextSize() <= 2.0f) {
                break;
            }
            // The `int` cast drops any fractional pixel size before the 2 px step is applied.
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (timeView.getTextSize() - 2.0f)));
            timeView.measure(0, 0);
            measuredHeight = timeView.getMeasuredHeight();
        }
        // Shrink the date text (in pixels) until it fits 13% of the widget height, or reaches 2 px.
        dateView.setTextSize(20);
        dateView.measure(0, 0);
        int dateHeight = dateView.getMeasuredHeight();
        while (true) {
            // Example: height 400 allows 52 px for the date.
            if (layoutParams.height * 0.13d >= dateHeight || dateView.getTextSize() <= 2.0f) {
                // Ends `onMeasure`; the date loop is its last step.
                return;
            }
            dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int) (dateView.getTextSize() - 2.0f)));
            dateView.measure(0, 0);
            dateHeight = dateView.getMeasuredHeight();
        }
    }

    @Override
    public final void removeSecondUpdate() {
    }

    @Override
    public final void onTimeTick() {
        // A tick is handled exactly like a time change.
        onTimeChange();
    }

    @Override
    public final void onTimeChange() {
        if (tickRunnable != null && handler != null) {
            handler.post(tickRunnable);
        }
    }

    @Override
    public final void onDateChange() {
    }
}
