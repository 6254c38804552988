/*
 * The constructor resolves the starting row once and marks that config selected. It also records
 * the config and its entry in the shared ConfigSelection. Binding then shows each config's
 * selected flag on its row. Each row gets a fresh click listener carrying this adapter, the
 * config, the entry and the holder.
 */
package effectlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.BaseConfigItem;

import java.util.List;

import app.themelist.MultiClickListener;
import effectconfig.WallpaperConfig;

/**
 * The configurations of one live-effect entry, one row each; a tap selects that row (MultiClickListener mode 2).
 * The saved choice (else the first) starts selected.
 */
public class ConfigListAdapter extends RecyclerView.Adapter<ConfigRowHolder> {
    public final ConfigSelection selection;
    public final BaseConfigItem item;
    public final List<WallpaperConfig> configs;
    public int selectedPosition;

    public ConfigListAdapter(ConfigSelection selection, BaseConfigItem item, List<WallpaperConfig> configs) {
        this.selection = selection;
        this.item = item;
        this.configs = configs;
        String saved = ConfigSelection.savedConfig(selection.context, item);
        // An empty list leaves -1, so nothing is marked and the selection keeps its earlier
        // values.
        selectedPosition = configs.isEmpty() ? -1 : 0;
        // The loop does not break, so with duplicate names the last match wins; for example, with
        // configs [a, b, c] and saved "b" the position is 1. A null saved name matches nothing, so
        // row 0 stays.
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).name.equals(saved)) {
                selectedPosition = i;
            }
        }
        if (selectedPosition >= 0) {
            selection.selectedConfig = configs.get(selectedPosition);
            selection.selectedConfig.selected = true;
            selection.configItem = item;
        }
    }

    @Override
    public ConfigRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // This is 12dp in pixels; at density 2 it is 24px on every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ConfigRowHolder(view);
    }

    @Override
    public void onBindViewHolder(ConfigRowHolder holder, int position) {
        WallpaperConfig config = configs.get(position);
        holder.nameView.setText(config.name);
        // The row's selected state comes from the config's own flag, not from selectedPosition.
        holder.itemView.setSelected(config.selected);
        holder.itemView.setOnClickListener(new MultiClickListener(this, config, item, holder, 2));
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }
}
