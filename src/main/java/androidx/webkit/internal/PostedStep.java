package androidx.webkit.internal;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultCallback;

import app.jalrovik.listener2.ThemeLatestFragment;
import weatherdata.WeatherResult;
import weatherview.WeatherWidgetView;

/**
 * Runs a posted step by kind. Kind 3: the test theme names changed; the holder's spinner lists the new ones.
 * Kind 4: icon backs read from the theme go to their callback. Kind 18: a weather widget shows its result.
 */
public final class PostedStep implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public PostedStep(Object target, int kind, Object arg1, Object arg2) {
        this.target = target;
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((ActivityResultCallback) arg1).onActivityResult(arg2);
        } else if (kind == 18) {
            ((WeatherWidgetView) target).showWeather((WeatherResult) arg1);
        } else if (kind == 3) {
            ThemeLatestFragment holder = (ThemeLatestFragment) target;
            String[] names = (String[]) arg2;
            holder.getTestThemeNames().element = names;
            ArrayAdapter<String> adapter = new ArrayAdapter<>((Context) arg1, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.getBinding().themeSpinner.setAdapter(adapter);
        }
    }
}
