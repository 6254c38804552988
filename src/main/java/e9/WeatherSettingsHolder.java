package e9;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

/** The unit row of the weather settings: a tap switches between °C and °F. */
public class WeatherSettingsHolder extends RecyclerView.ViewHolder {
    public final CheckBox celsiusCheck;
    public final WeatherSettings settings;

    public WeatherSettingsHolder(View itemView, CheckBox celsiusCheck, WeatherSettings settings) {
        super(itemView);
        this.celsiusCheck = celsiusCheck;
        this.settings = settings;
        celsiusCheck.setChecked("C".equals(settings.unit));
        itemView.setOnClickListener(new ClickHandler(this, 9));
    }
}
