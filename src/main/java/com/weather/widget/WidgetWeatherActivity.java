package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.model.x.launcher.R;
import java.lang.ref.WeakReference;

/** The weather screen a weather clock widget opens; the tapped clock view is handed over before the start. */
public class WidgetWeatherActivity extends Activity {
    private static WeakReference<View> sClockView = new WeakReference<>(null);

    public static void attachClockView(View clockView) {
        sClockView = new WeakReference<>(clockView);
    }

    /** The clock view the screen was opened from, or null. */
    public static View getAttachedClockView() {
        return sClockView.get();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setId(R.id.weather_title);
        title.setText(R.string.weather_title);
        setContentView(title);
    }
}
