package app.selectapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;

/** One row of the app selection list: name and tick icon. */
public final class SelectAppViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView checkIcon;

    public SelectAppViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        checkIcon = itemView.findViewById(R.id.check_icon);
    }
}
