/*
 * Binds the rows of the app chooser. apps and titles are parallel lists read by the same position.
 * A row's tick shows whether the activity's selectedApps holds its key, and taps go to
 * DispatchClickListener kind 3 with the adapter, holder and key.
 */
package app.event;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.DispatchClickListener;
import app.databinding.ChoseAppItemBinding;

import com.liblauncher.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

import java.util.ArrayList;

/** The app rows of ChoseAppsActivity: a row is ticked while its key is in the activity's selectedApps. */
public final class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {
    public final ChoseAppsActivity activity;
    public final ArrayList<ComponentKey> apps;
    /**
     * Must be at least as long as apps, since onBindViewHolder indexes it by the same position.
     */
    public final ArrayList<CharSequence> titles;

    public AppAdapter(ChoseAppsActivity activity, ArrayList<ComponentKey> apps, ArrayList<CharSequence> titles) {
        this.activity = activity;
        this.apps = apps;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(ChoseAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        ComponentKey key = apps.get(position);
        holder.binding.title.setText(titles.get(position));
        // The tick is re-read from selectedApps on every bind, so a recycled row takes the state
        // of its new key.
        holder.binding.checkBox.setChecked(activity.selectedApps.contains(key));
        holder.itemView.setOnClickListener(new DispatchClickListener(this, 3, holder, key));
    }
}
