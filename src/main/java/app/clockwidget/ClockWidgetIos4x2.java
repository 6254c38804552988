/*
 * Draws four dial groups side by side in a wide launcher widget and opens the clock app when the
 * frame or any of the four second hand images is tapped. A ClockTask runs on a private Handler and
 * tickTask runs on the view's own queue. Attach, a VISIBLE window and time callbacks post them
 * again; detach and a GONE window unregister the time receiver and remove each task from its own
 * queue. onMeasure sizes the dial row from the cell spans, then splits the spare width into even
 * gaps around the four dials, and updateColorMode alternates dark and light artwork across the
 * dials.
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
import com.jallevia.launcher.Utilities;
import com.jallevia.launcher.databinding.ClockWidgetIos4x2Binding;
import com.jallevia.widget.OSBasicWidget;
import com.jallevia.widget.clock.ClockView;

import app.suggestions.ClockTask;

import app.themelist.ActivityRunnable;
import app.themelist.DelayedUpdateTask;

import clocktime.ClockTimeListener;
import clocktime.ClockReceiverRegistry;

public final class ClockWidgetIos4x2
extends OSBasicWidget
implements ClockTimeListener,
View.OnClickListener {
    /**
     * Created on the first attach and reused on later reattaches. It is null before that, so each
     * use checks it.
     */
    public ActivityRunnable tickTask;
    public final ClockWidgetIos4x2Binding binding;
    public final ClockTask clockTask;
    public final Intent clickIntent;
    public final Handler handler;
    /**
     * Six dp converted to pixels once. onMeasure subtracts three of these from the height before
     * it sizes each dial.
     */
    public final int padding;
    public final int screenHeight;
    public final int screenWidth;

    public ClockWidgetIos4x2(Context context) {
        super(context, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // Data binding inflates the layout into mWidgetContainer with attachToRoot true and
        // exposes the dials, hands and containers as fields.
        this.binding = (ClockWidgetIos4x2Binding)DataBindingUtil.inflate(LayoutInflater.from(this.mLauncher), R.layout.clock_widget_ios_4x2, this.mWidgetContainer, true);
        this.mWidgetContainer.backgroundColor = -14935011;
        this.mWidgetContainer.backgroundColorDark = -14935011;
        this.padding = Utilities.pxFromDp(6.0f, this.getResources().getDisplayMetrics());
        this.clockTask = new ClockTask(this, 1);
        this.handler = new Handler();
        // May be null; onClick then does nothing.
        this.clickIntent = ClockView.getClockIntent(context);
        this.setOnClickListener(this);
        // All four second hand images send taps to onClick, the same as a tap on the frame.
        this.binding.clockSecond1.setOnClickListener(this);
        this.binding.clockSecond2.setOnClickListener(this);
        this.binding.clockSecond3.setOnClickListener(this);
        this.binding.clockSecond4.setOnClickListener(this);
    }

    @Override
    public final String getTitle() {
        return this.getResources().getString(R.string.analog_clock_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        Handler handler = this.handler;
        if (handler != null && this.clockTask != null) {
            // Runs clockTask once straight after attach rather than waiting for the first time
            // callback.
            handler.post(this.clockTask);
        }
        ClockReceiverRegistry.register(this.getContext(), this);
        if (this.tickTask == null) {
            this.tickTask = new ActivityRunnable(this, 16);
        }
        // Schedules a DelayedUpdateTask two seconds after each attach.
        this.postDelayed(new DelayedUpdateTask(this, 5), 2000L);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View view) {
        if (this.clickIntent != null) {
            try {
                // Any exception from startActivity is caught and dropped, so a failed launch
                // leaves the tap with no effect.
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
        if (handler != null && this.clockTask != null) {
            handler.removeCallbacks(this.clockTask);
        }
        Object object = this.tickTask;
        if (object != null) {
            // tickTask was posted with this.post, so it is removed from the view's queue, not from
            // handler.
            this.removeCallbacks((Runnable)object);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ClockWidgetIos4x2Binding clockWidgetIos4x2Binding = this.binding;
        if (clockWidgetIos4x2Binding == null) {
            // binding is null only before the constructor assigns it. Returning here avoids
            // touching its views at that point.
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.mWidgetContainer.getLayoutParams();
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams cellParams = this.getLayoutParams();
        // Walk up the parents until the cell layout's params are found
        View view = this;
        // Stops after six ancestors or at the root. cellParams then holds the nearest
        // CellLayout.LayoutParams, or the last params read.
        for (int i = 0; i < 6 && !(cellParams instanceof CellLayout.LayoutParams) && (view = (ViewGroup)view.getParent()) != null; ++i) {
            cellParams = view.getLayoutParams();
        }
        // Fallback, used when no span is known. The height is the frame width less the amount by
        // which the measure spec exceeds it, capped by the frame height. The width stays the frame
        // width.
        int height = Math.min(layoutParams.height, layoutParams.width - (widthSize - layoutParams.width));
        int width = layoutParams.width;
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            int heightBySpan = layoutParams.height / this.mCellVSpan * 2;
            int widthBySpan = (layoutParams.width - (widthSize - layoutParams.width)) / this.mCellHSpan * 2;
            // Example with a measured width of 800, a 760 x 400 frame, 4 columns and 2 rows. The
            // width is 800 / 4 * 4 - 40 = 760. heightBySpan is 400 / 2 * 2 = 400, and widthBySpan
            // is (760 - 40) / 4 * 2 = 360, so the height is min(400, 360) = 360.
            width = View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan * 4 - (View.MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width);
            height = Math.min(heightBySpan, widthBySpan);
            ViewGroup.LayoutParams parentParams = clockWidgetIos4x2Binding.iosClockParent.getLayoutParams();
            // Written into iosClockParent's layout params so that its later layout passes keep
            // this size, as well as the explicit measure below.
            parentParams.width = width;
            parentParams.height = height;
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams)cellParams;
            int heightBySpan = layoutParams.height / cellLayoutParams.cellVSpan * 2;
            int widthBySpan = (layoutParams.width - (widthSize - layoutParams.width)) / cellLayoutParams.cellHSpan * 2;
            // Uses the spans from the ancestor's params. No spec correction is applied to the
            // width here, e.g. 760 / 4 * 4 = 760.
            width = layoutParams.width / cellLayoutParams.cellHSpan * 4;
            height = Math.min(heightBySpan, widthBySpan);
            ViewGroup.LayoutParams parentParams = clockWidgetIos4x2Binding.iosClockParent.getLayoutParams();
            parentParams.width = width;
            parentParams.height = height;
        }
        // The container and the dial parent are forced to exactly width x height.
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        clockWidgetIos4x2Binding.iosClockParent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Each dial is taken as (height - 3 * padding) / 2 wide, and the width left over is split
        // into five gaps. Example: width 760, height 360, padding 18 gives (360 - 54) / 2 = 153;
        // four dials take 612, leaving 148, so horizontal is 148 / 5 = 29.
        int horizontal = (width - (height - this.padding * 3) / 2 * 4) / 5;
        // 15 percent of the height above and below each dial, e.g. 54 px for a height of 360.
        int vertical = (int)((float)height * 0.15f);
        // The inner paddings of neighboring containers add up to about one gap. With horizontal
        // 29, the right 7 of container 1 plus the left 21 of container 2 give 28, and the pairs 14
        // + 14 and 21 + 7 also give 28. The two outer edges get 29 each.
        clockWidgetIos4x2Binding.iosClockContainer1.setPadding(horizontal, vertical, horizontal / 4, vertical);
        clockWidgetIos4x2Binding.iosClockContainer2.setPadding(horizontal / 4 * 3, vertical, horizontal / 2, vertical);
        clockWidgetIos4x2Binding.iosClockContainer3.setPadding(horizontal / 2, vertical, horizontal / 4 * 3, vertical);
        clockWidgetIos4x2Binding.iosClockContainer4.setPadding(horizontal / 4, vertical, horizontal, vertical);
    }

    @Override
    public final void onTimeChange() {
        Handler handler = this.handler;
        if (handler != null && this.clockTask != null) {
            // Removing the task before posting keeps at most one queued copy of clockTask.
            handler.removeCallbacks(this.clockTask);
            handler.post(this.clockTask);
        }
        if (this.tickTask != null) {
            // Removing the task before the conditional post also leaves tickTask stopped when the
            // center is off screen.
            this.removeCallbacks(this.tickTask);
            int[] location = new int[2];
            this.getLocationInWindow(location);
            // Turns the top-left corner in window coordinates into the center, e.g. left 1500 plus
            // half of a 400 px width gives 1700. That exceeds a screen width of 1080, so the task
            // is not posted.
            location[0] = location[0] + this.getWidth() / 2;
            location[1] = location[1] + this.getHeight() / 2;
            // Only restart the second updates while the widget's center is on screen
            if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                this.post(this.tickTask);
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
        // INVISIBLE matches neither branch, so the receiver and posted tasks stay as they were.
        if (visibility == View.VISIBLE) {
            if (this.clockTask != null && handler != null) {
                // Matches the attach path except that tickTask is not created here. If attach has
                // not yet created it, only clockTask resumes.
                handler.post(this.clockTask);
                ClockReceiverRegistry.register(this.getContext(), this);
                if (this.tickTask != null) {
                    int[] location = new int[2];
                    this.getLocationInWindow(location);
                    location[0] = location[0] + this.getWidth() / 2;
                    location[1] = location[1] + this.getHeight() / 2;
                    if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        this.post(this.tickTask);
                    }
                }
            }
        } else if (View.GONE == visibility && this.clockTask != null && handler != null) {
            // Undoes the VISIBLE branch: it unregisters, then removes clockTask from handler and
            // tickTask from the view's queue.
            ClockReceiverRegistry.unregister(this);
            handler.removeCallbacks(this.clockTask);
            Object object = this.tickTask;
            if (object != null) {
                this.removeCallbacks((Runnable)object);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        // Stops only tickTask. clockTask and the receiver stay active, so the next time callback
        // can post tickTask again.
        Object object = this.tickTask;
        if (object != null) {
            this.removeCallbacks((Runnable)object);
        }
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        // Dials 1 and 3 get dark artwork and dials 2 and 4 get light artwork, whatever mode super
        // chose.
        this.binding.clockDial1.setImageResource(R.drawable.clock_ios_background_dark);
        this.binding.clockDial3.setImageResource(R.drawable.clock_ios_background_dark);
        this.binding.clockHour1.setImageResource(R.drawable.clock_ios_hour_dark);
        this.binding.clockHour3.setImageResource(R.drawable.clock_ios_hour_dark);
        this.binding.clockMinute1.setImageResource(R.drawable.clock_ios_minute_dark);
        this.binding.clockMinute3.setImageResource(R.drawable.clock_ios_minute_dark);
        this.binding.clockSecond1.setImageResource(R.drawable.clock_ios_second_dark);
        this.binding.clockSecond3.setImageResource(R.drawable.clock_ios_second_dark);
        this.binding.clockDial2.setImageResource(R.drawable.clock_ios_background_light);
        this.binding.clockDial4.setImageResource(R.drawable.clock_ios_background_light);
        this.binding.clockHour2.setImageResource(R.drawable.clock_ios_hour_light);
        this.binding.clockHour4.setImageResource(R.drawable.clock_ios_hour_light);
        this.binding.clockMinute2.setImageResource(R.drawable.clock_ios_minute_light);
        this.binding.clockMinute4.setImageResource(R.drawable.clock_ios_minute_light);
        this.binding.clockSecond2.setImageResource(R.drawable.clock_ios_second_light);
        this.binding.clockSecond4.setImageResource(R.drawable.clock_ios_second_light);
    }
}
