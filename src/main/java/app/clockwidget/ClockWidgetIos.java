/*
 * Shows a dial image with hour, minute and second hand images inside the launcher widget frame,
 * and opens the clock app when tapped. Two runnables drive it: tickTask is posted on a private
 * Handler, while secondTask is posted on the view's own message queue, so each must be removed
 * from the queue it was posted to. Attach, a VISIBLE window and every time callback post them
 * again; detach and a GONE window unregister the time receiver and remove both. onMeasure forces
 * the frame into a square sized from the cell spans.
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
import android.widget.ImageView;

import com.model.x.launcher.R;
import com.jallevia.launcher.CellLayout;
import com.jallevia.widget.OSBasicWidget;
import com.jallevia.widget.clock.ClockView;

import app.themelist.SecondHandTask;
import app.themelist.ActivityRunnable;

import clocktime.ClockTimeListener;
import clocktime.ClockReceiverRegistry;

import refresh.DelayedRefreshTask;

public final class ClockWidgetIos
extends OSBasicWidget
implements View.OnClickListener,
ClockTimeListener {
    /**
     * Created on the first attach and kept afterwards, so a later reattach reuses the same task.
     * It is null until then, which is why every use checks it first.
     */
    public SecondHandTask secondTask;
    public final ImageView dialView;
    public final Handler handler;
    public final ImageView hourView;
    public final ImageView minuteView;
    /**
     * Display size in pixels, read once in the constructor and never updated. It serves only as
     * the bounds for the test of whether the widget's center lies on screen.
     */
    public final int screenHeight;
    public final int screenWidth;
    public final ImageView secondView;
    public final ActivityRunnable tickTask;
    public final Intent clickIntent;

    public ClockWidgetIos(Context context) {
        super(context, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // attachToRoot is true, so the dial views become children of mWidgetContainer and the
        // findViewById calls below can reach them.
        LayoutInflater.from(this.mLauncher).inflate(R.layout.clock_widget_ios, this.mWidgetContainer, true);
        // The same color is set for light and dark, so the frame background does not follow the
        // color mode.
        this.mWidgetContainer.backgroundColor = -14935011;
        this.mWidgetContainer.backgroundColorDark = -14935011;
        this.dialView = (ImageView)this.findViewById(R.id.clock_dial);
        this.hourView = (ImageView)this.findViewById(R.id.clock_hour);
        this.minuteView = (ImageView)this.findViewById(R.id.clock_minute);
        this.secondView = (ImageView)this.findViewById(R.id.clock_second);
        this.tickTask = new ActivityRunnable(this, 15);
        this.handler = new Handler();
        // May be null; onClick then does nothing.
        this.clickIntent = ClockView.getClockIntent(context);
        // A tap on the frame and a tap on the second hand image both reach onClick.
        this.setOnClickListener(this);
        this.secondView.setOnClickListener(this);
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
        // onDetachedFromWindow and a GONE window undo this registration, and a VISIBLE window
        // registers again.
        ClockReceiverRegistry.register(this.getContext(), this);
        if (this.secondTask == null) {
            this.secondTask = new SecondHandTask(this, 13);
        }
        this.postDelayed(new DelayedRefreshTask(this, 8), 2000L);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View view) {
        if (this.clickIntent != null) {
            try {
                // Any exception from startActivity is caught and dropped, so a failed launch
                // leaves the tap with no effect and no error.
                this.getContext().startActivity(this.clickIntent);
                return;
            }
            catch (Exception exception) {}
        }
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
        if (this.secondTask != null && handler != null) {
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
        // Fallback square side, used when no span is known: the smaller of the frame's height and
        // width.
        int size = Math.min(layoutParams.height, layoutParams.width);
        ViewGroup.LayoutParams cellParams = this.getLayoutParams();
        // Walk up the parents until the cell layout's params are found
        View view = this;
        // Stops after six ancestors or at the root. cellParams then holds the nearest
        // CellLayout.LayoutParams, or the last params read if none was found.
        for (int i = 0; i < 6 && !(cellParams instanceof CellLayout.LayoutParams) && (view = (ViewGroup)view.getParent()) != null; ++i) {
            cellParams = view.getLayoutParams();
        }
        // Spans stored on the widget win over those found on an ancestor. Example: frame height
        // 400 over 2 rows gives 400. Measured width 600 over 2 columns gives 600, less the 40 px
        // by which the spec exceeds a frame width of 560, which leaves 560. The side is min(400,
        // 560) = 400.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            size = Math.min(layoutParams.height / this.mCellVSpan * 2,
                    View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan * 2 - (View.MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width));
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams)cellParams;
            size = Math.min(layoutParams.height / cellLayoutParams.cellVSpan * 2, layoutParams.width / cellLayoutParams.cellHSpan * 2);
        }
        // A five percent inset on every side, e.g. 20 px for a 400 px square. The int cast
        // truncates any fraction.
        int containerPadding = (int)((float)size * 0.05f);
        this.mWidgetContainer.setPadding(containerPadding, containerPadding, containerPadding, containerPadding);
        // The container is measured as an exact square.
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void onTimeChange() {
        ActivityRunnable tickTask = this.tickTask;
        if (tickTask != null) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(tickTask);
                if (this.secondTask != null) {
                    // Removing the task before the conditional post keeps at most one queued copy.
                    // It also leaves secondTask stopped when the center is off screen.
                    this.removeCallbacks(this.secondTask);
                    int[] location = new int[2];
                    this.getLocationInWindow(location);
                    // Turns the top-left corner in window coordinates into the center. Example:
                    // left 1500 plus half of a 400 px width gives 1700, which exceeds a screen
                    // width of 1080, so secondTask is not posted.
                    location[0] = location[0] + this.getWidth() / 2;
                    location[1] = location[1] + this.getHeight() / 2;
                    // Only restart the second updates while the widget's center is on screen
                    if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        this.post(this.secondTask);
                    }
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
        Object object = this.tickTask;
        Handler handler = this.handler;
        // INVISIBLE matches neither branch, so registration and posted tasks are kept.
        if (visibility == View.VISIBLE) {
            if (object != null && handler != null) {
                // Matches the attach path except that secondTask is not created here. If attach
                // has not yet created it, only tickTask resumes.
                handler.post((Runnable)object);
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
        } else if (View.GONE == visibility && object != null && handler != null) {
            // Undoes the VISIBLE branch: it unregisters, then removes tickTask from handler and
            // secondTask from the view's queue.
            ClockReceiverRegistry.unregister(this);
            handler.removeCallbacks((Runnable)object);
            object = this.secondTask;
            if (object != null) {
                this.removeCallbacks((Runnable)object);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        // Stops only secondTask. tickTask and the receiver stay active, so the next time callback
        // can post secondTask again.
        Object object = this.secondTask;
        if (object != null) {
            this.removeCallbacks((Runnable)object);
        }
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        // Set after super.updateColorMode(), so the dark flag and the dark hand images apply
        // whatever mode super chose.
        this.mDark = true;
        this.dialView.setImageResource(R.drawable.clock_ios_background_dark);
        this.hourView.setImageResource(R.drawable.clock_ios_hour_dark);
        this.minuteView.setImageResource(R.drawable.clock_ios_minute_dark);
        this.secondView.setImageResource(R.drawable.clock_ios_second_dark);
    }
}
