/*
 * Binds recommended themes into a two-column grid. The constructor builds a grid layout manager
 * and a spacing decoration from the list padding dimension. publish() moves a loaded list from
 * pending into themes. Each bound row shows the name, like count, heart state and first preview,
 * and hands taps to ActionClickListener and LikeAndSelectClickListener.
 */
package app.themelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.x.launcher.R;
import com.welrovan.theme.ThemeFileUtils;
import com.welrovan.theme.store.ThemeDetailActivity;

import java.util.ArrayList;

import app.jalrovik.listener2.ActionClickListener;
import app.jalrovik.listener2.LikeAndSelectClickListener;
import beans.ThemeDataBeans;
import u5.ThemeLatestViewItemBinding;

/**
 * Recommended themes under a theme's detail page, two columns. The list is loaded off the main thread into
 * pending (themestore.RecommendThemesLoader) and shown by publish() on the main thread.
 */
public class RecommendThemeAdapter extends RecyclerView.Adapter<RecommendThemeAdapter.Holder> {
    public final ThemeDetailActivity activity;
    public final RecyclerView.ItemDecoration itemDecoration;
    public final GridLayoutManager layoutManager;
    public final ArrayList<ThemeDataBeans> themes = new ArrayList<>();
    /**
     * Volatile so that the value set by the loading thread is seen by publish(); null means
     * nothing new is waiting.
     */
    public volatile ArrayList<ThemeDataBeans> pending;

    public RecommendThemeAdapter(ThemeDetailActivity activity, Context context) {
        this.activity = activity;
        int space = (int) context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        itemDecoration = new GridSpacingDecoration(new SpacingConfig(space, 2));
        layoutManager = new GridLayoutManager(context, 2);
    }

    /** Shows the loaded list. */
    public void publish() {
        // pending is cleared after its items are copied, so a second call finds null and neither
        // clears themes nor redraws.
        if (pending != null) {
            themes.clear();
            themes.addAll(pending);
            pending = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.theme_latest_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeDataBeans bean = themes.get(position);
        holder.binding.themeName.setText(bean.themeName);
        // Like count and heart state are looked up by theme name through ThemeFileUtils, with
        // bean.likeCount passed in, rather than read from the bean alone.
        holder.binding.likeCountView.setText(String.valueOf(ThemeFileUtils.getLikeCount(activity, bean.likeCount, bean.themeName)));
        holder.binding.likeView.setImageResource(ThemeFileUtils.isLiked(activity, bean.themeName)
                ? R.drawable.ic_love_selected : R.drawable.ic_love);
        // Only the first preview is shown; with an empty list no image load is started for this
        // bind.
        if (!bean.previews.isEmpty()) {
            Glide.with(holder.itemView).load(bean.previews.get(0)).into(holder.binding.themePreview);
        }
        // New listeners are made on each bind so they carry this row's bean, not the bean of the
        // position the recycled view held before.
        holder.itemView.setOnClickListener(new ActionClickListener(8, this, bean));
        holder.binding.likeView.setOnClickListener(new LikeAndSelectClickListener(this, 2, bean, holder.binding));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ThemeLatestViewItemBinding binding;

        Holder(ThemeLatestViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
