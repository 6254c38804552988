package app.themelist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import app.clockwidget.ClockWidgetIos;
import app.clockwidget.ClockWidgetIos4x2;
import clocktime.ClockHands;
import android.view.View;
import android.widget.TextView;
import com.model.x.launcher.R;
import java.io.File;
import java.util.Calendar;
import java.text.DateFormat;
import java.util.Date;
import java.util.Random;
import launcher.widget.PhotoRandomWidget;

/**
 * Runnable whose kind picks the task: 1 = reload the "Latest" themes tab after its spinner's 5 s; 2 = set the
 * wallpaper of a wallpaper screen once its rewarded ad was watched; 9 = show another random photo on a random-photo widget; 10 = show the
 * time and date on the digital clock widget; 15 = set the single-dial clock's hour and minute hands; 16 = move
 * the four second hands of the 4x2 clock, every second; 17 = set the hour and minute hands of the 4x4 clock's
 * four dials.
 */
public final class ActivityRunnable implements Runnable {
    /** How often the random-photo widget changes its photo. */
    static final long PHOTO_ROTATE_MS = 10_000;
    private static final Random RANDOM = new Random();

    public final int kind;
    public final Object outer;

    public ActivityRunnable(Object outer, int kind) {
        this.outer = outer;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The "Latest" tab's spinner timeout: list what the config service has by now (the spinner
                // closes once the config is there).
                ((com.welrovan.theme.store.ThemeLatestView) outer).loadThemesFromConfig();
                break;
            case 2:
                // A rewarded ad was watched on a wallpaper screen: set its wallpaper now.
                ((ActivityDialogHolder) ((RewardAdListener) outer).clickListener).activity.applyWallpaper();
                break;
            case 9:
                showRandomPhoto((PhotoRandomWidget) outer);
                break;
            case 10: {
                View clock = (View) outer;
                Calendar now = ClockHands.now();
                TextView time = clock.findViewById(R.id.digital_time);
                TextView date = clock.findViewById(R.id.digital_date);
                time.setText(android.text.format.DateFormat.format(
                        android.text.format.DateFormat.is24HourFormat(clock.getContext()) ? "HH:mm" : "h:mm", now));
                date.setText(android.text.format.DateFormat.format("EEE, MMM d", now));
                break;
            }
            case 17: {
                View clock = (View) outer;
                Calendar now = ClockHands.now();
                ClockHands.showTime(clock.findViewById(R.id.clock_hour1), clock.findViewById(R.id.clock_minute1), now);
                ClockHands.showTime(clock.findViewById(R.id.clock_hour2), clock.findViewById(R.id.clock_minute2), now);
                ClockHands.showTime(clock.findViewById(R.id.clock_hour3), clock.findViewById(R.id.clock_minute3), now);
                ClockHands.showTime(clock.findViewById(R.id.clock_hour4), clock.findViewById(R.id.clock_minute4), now);
                break;
            }
            case 15: {
                ClockWidgetIos clock = (ClockWidgetIos) outer;
                ClockHands.showTime(clock.hourView, clock.minuteView, ClockHands.now());
                break;
            }
            case 16: {
                ClockWidgetIos4x2 clock = (ClockWidgetIos4x2) outer;
                Calendar now = ClockHands.now();
                ClockHands.showSeconds(clock.binding.clockSecond1, now);
                ClockHands.showSeconds(clock.binding.clockSecond2, now);
                ClockHands.showSeconds(clock.binding.clockSecond3, now);
                ClockHands.showSeconds(clock.binding.clockSecond4, now);
                clock.removeCallbacks(this);
                clock.postDelayed(this, ClockHands.untilNextSecond());
                break;
            }
            default:
                break;
        }
    }

    private void showRandomPhoto(PhotoRandomWidget widget) {
        if (widget.photoImage != null && !widget.pathList.isEmpty()) {
            String path = widget.pathList.get(RANDOM.nextInt(widget.pathList.size()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / Math.max(1, widget.photoSize));
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                File file = new File(path);
                widget.photoImage.setImageBitmap(bitmap);
                widget.photoName.setText(file.getName());
                widget.photoDate.setText(DateFormat.getDateInstance().format(new Date(file.lastModified())));
            }
        }
        widget.removeCallbacks(this);
        widget.postDelayed(this, PHOTO_ROTATE_MS);
    }
}
