/*
 * Inflates a clock layout with four second hand images into a square launcher widget frame sized
 * from the cell spans. tickTask runs on a private Handler and secondTask on the view's own queue.
 * Attach, a VISIBLE window and time callbacks post them again; detach and a GONE window unregister
 * the time receiver and remove each task from the queue it was posted to. A tap on the frame goes
 * to a ClickHandler, and a tap on any second hand image goes to one shared WidgetClickListener.
 */
package app.clockwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.model.x.launcher.R;
import com.jallevia.launcher.CellLayout;
import com.jallevia.launcher.databinding.ClockWidgetIos4x4Binding;
import com.jallevia.widget.OSBasicWidget;
import com.jallevia.widget.clock.ClockView;

import launcher.clicks.ClickHandler;

import app.themelist.SecondHandTask;
import app.themelist.ActivityRunnable;

import launcher.widget.WidgetClickListener;

import clocktime.ClockTimeListener;

import refresh.DelayedRefreshTask;
import clocktime.ClockReceiverRegistry;

public final class ClockWidgetIos4x4
extends OSBasicWidget
implements ClockTimeListener {
    /**
     * Created on the first attach and reused afterwards. It is null until then, so every use
     * checks it.
     */
    public SecondHandTask secondTask;
    public final ClockWidgetIos4x4Binding binding;
    public final ActivityRunnable tickTask;
    public final Intent clickIntent;
    public final Handler handler;
    public final int screenHeight;
    /**
     * Display size in pixels, read once in the constructor. It serves only as the bounds for the
     * on-screen center test.
     */
    public final int screenWidth;

    public ClockWidgetIos4x4(Context context) {
        super(context, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // Data binding inflates the layout into mWidgetContainer with attachToRoot true and
        // exposes the second hand images as fields.
        this.binding = (ClockWidgetIos4x4Binding)DataBindingUtil.inflate(LayoutInflater.from(this.mLauncher), R.layout.clock_widget_ios_4x4, this.mWidgetContainer, true);
        this.mWidgetContainer.backgroundColor = -14935011;
        this.mWidgetContainer.backgroundColorDark = -14935011;
        this.tickTask = new ActivityRunnable(this, 17);
        this.handler = new Handler();
        this.clickIntent = ClockView.getClockIntent(context);
        // Taps are handled through ClickHandler and WidgetClickListener, so this class defines no
        // onClick of its own.
        this.setOnClickListener(new ClickHandler(this, 16));
        // One listener instance is shared by all four second hand images.
        WidgetClickListener clickListener = new WidgetClickListener(this, 3);
        this.binding.clockSecond1.setOnClickListener(clickListener);
        this.binding.clockSecond2.setOnClickListener(clickListener);
        this.binding.clockSecond3.setOnClickListener(clickListener);
        this.binding.clockSecond4.setOnClickListener(clickListener);
    }

    @Override
    public final String getTitle() {
        return this.getResources().getString(R.string.analog_clock_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        Handler handler = this.handler;
        if (handler != null && this.tickTask != null) {
            // Runs tickTask once straight after attach rather than waiting for the first time
            // callback.
            handler.post(this.tickTask);
        }
        ClockReceiverRegistry.register(this.getContext(), this);
        if (this.secondTask == null) {
            this.secondTask = new SecondHandTask(this, 14);
        }
        if (this.secondTask != null) {
            // Schedules a DelayedRefreshTask two seconds after each attach.
            this.postDelayed(new DelayedRefreshTask(this, 9), 2000L);
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregistering comes first so that no time callback can post the tasks again after they
        // are removed below.
        ClockReceiverRegistry.unregister(this);
        Handler handler = this.handler;
        if (handler != null && this.tickTask != null) {
            handler.removeCallbacks(this.tickTask);
        }
        if (this.secondTask != null) {
            // secondTask was posted with this.post, so it is removed from the view's queue, not
            // from handler.
            this.removeCallbacks(this.secondTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = this.mWidgetContainer.getLayoutParams();
        // Fallback square side, used when no span is known: the smaller of the frame's width and
        // height.
        int size = Math.min(layoutParams.width, layoutParams.height);
        ViewGroup.LayoutParams cellParams = this.getLayoutParams();
        // Walk up the parents until the cell layout's params are found
        View view = this;
        // Stops after six ancestors or at the root, leaving either the nearest
        // CellLayout.LayoutParams or the last params read.
        for (int i = 0; i < 6 && !(cellParams instanceof CellLayout.LayoutParams) && (view = (ViewGroup)view.getParent()) != null; ++i) {
            cellParams = view.getLayoutParams();
        }
        // Spans stored on the widget win over an ancestor's. Example: height 400 over 2 rows gives
        // 400, and width 600 over 2 columns gives 600 less the 40 px excess over a frame width of
        // 560, which is 560. The side is min(400, 560) = 400.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            size = Math.min(layoutParams.height / this.mCellVSpan * 2,
                    View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan * 2 - (View.MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width));
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams)cellParams;
            size = Math.min(layoutParams.height / cellLayoutParams.cellVSpan * 2, layoutParams.width / cellLayoutParams.cellHSpan * 2);
        }
        // A seven percent inset on every side, e.g. 28 px for a 400 px square, truncated by the
        // int cast.
        int containerPadding = (int)((float)size * 0.07f);
        this.mWidgetContainer.setPadding(containerPadding, containerPadding, containerPadding, containerPadding);
        // The container is measured as an exact size x size square.
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void onTimeChange() {
        Handler handler = this.handler;
        if (handler != null && this.tickTask != null) {
            // Removing the task before posting keeps at most one queued copy of tickTask.
            handler.removeCallbacks(this.tickTask);
            handler.post(this.tickTask);
            if (this.secondTask != null) {
                this.removeCallbacks(this.secondTask);
                int[] location = new int[2];
                this.getLocationInWindow(location);
                // Turns the top-left corner into the center. Example: left 1500 plus half of a 400
                // px width gives 1700, which exceeds a screen width of 1080, so secondTask stays
                // stopped.
                location[0] = location[0] + this.getWidth() / 2;
                location[1] = location[1] + this.getHeight() / 2;
                // Only restart the second updates while the widget's center is on screen
                if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                    this.post(this.secondTask);
                }
            }
        }
    }

    @Override
    public final void onTimeTick() {
        // Every tick runs the same repost path as a time change.
        this.onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Handler handler = this.handler;
        // INVISIBLE leaves the receiver and tasks untouched.
        if (visibility == View.VISIBLE) {
            if (this.tickTask != null && handler != null) {
                // Matches the attach path except that secondTask is not created here. If attach
                // has not yet created it, only tickTask resumes.
                handler.post(this.tickTask);
                ClockReceiverRegistry.register(this.getContext(), this);
                if (this.secondTask != null) {
                    int[] location = new int[2];
                    this.getLocationInWindow(location);
                    location[0] = location[0] + this.getWidth() / 2;
                    location[1] = location[1] + this.getHeight() / 2;
                    if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        this.post(this.secondTask);
                    }
                }
            }
        } else if (View.GONE == visibility && this.tickTask != null && handler != null) {
            // Undoes the VISIBLE branch: it unregisters, then removes tickTask from handler and
            // secondTask from the view's queue.
            ClockReceiverRegistry.unregister(this);
            handler.removeCallbacks(this.tickTask);
            Object object = this.secondTask;
            if (object != null) {
                this.removeCallbacks((Runnable)object);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        // Stops only secondTask. tickTask and the receiver stay active, so the next time callback
        // can post it again.
        Object object = this.secondTask;
        if (object != null) {
            this.removeCallbacks((Runnable)object);
        }
    }
}
