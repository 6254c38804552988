package app.suggestions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

/** The weather card of the suggestions page; a tap opens its city's weather. */
public class WeatherHolder extends RecyclerView.ViewHolder {
    public String cityId;

    public WeatherHolder(View itemView, String cityId) {
        super(itemView);
        this.cityId = cityId;
        itemView.setOnClickListener(new ClickHandler(this, 25));
    }

    /** The city the card shows. */
    public static String fromHolder(WeatherHolder holder) {
        return holder.cityId;
    }
}
