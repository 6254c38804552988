package com.welrovan.theme.store.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.x.launcher.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import u5.ThemeFeedViewBinding;

/** The store's theme feed: the names of the themes in the current store config. */
public class ThemeFeedView extends android.widget.FrameLayout {
    public final ThemeFeedViewBinding binding;
    public final ArrayList<String> themes = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> themeAdapter;

    public ThemeFeedView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true);
        themeAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(themes.get(position));
            }

            @Override
            public int getItemCount() {
                return themes.size();
            }
        };
        binding.feedList.setLayoutManager(new LinearLayoutManager(context));
        binding.feedList.setAdapter(themeAdapter);
        // A tap on the card opens the store's theme tab.
        setOnClickListener(new app.jalrovik.listener2.ClickDispatcher(this, 12));
        reload();
    }

    /**
     * Lists the themes of the config again once the fetch under way has answered: read off the main thread, then
     * shown (androidx.room.ReceiverFunction kind 7).
     */
    public void reload() {
        new Thread(() -> {
            ArrayList<String> names = new ArrayList<>();
            try {
                JSONArray array = new JSONObject(ThemeConfigService.awaitConfig()).getJSONArray("themes");
                for (int i = 0; i < array.length(); i++) {
                    names.add(array.getJSONObject(i).optString("theme_name"));
                }
            } catch (Exception ignored) {
                // no or a broken config lists nothing
            }
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                themes.clear();
                themes.addAll(names);
                new androidx.room.ReceiverFunction(this, 7).invoke(null);
            });
        }).start();
    }
}
