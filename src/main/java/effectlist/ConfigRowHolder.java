package effectlist;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the config list: the config's name. */
public class ConfigRowHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public ConfigRowHolder(TextView nameView) {
        super(nameView);
        this.nameView = nameView;
    }
}
