/*
 * Shows one page per URL in the detail activity's dataBean.previews and loads each into its
 * preview view with Glide. Count and binding read that list from the activity each time instead of
 * keeping a copy, so they follow whichever dataBean the activity holds. The constructor builds the
 * spacing decoration for the owner to add to its RecyclerView.
 */
package themestore;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.x.launcher.R;
import com.welrovan.theme.store.ThemeDetailActivity;

import u5.ThemePreItemBinding;

/** The preview images of the theme a detail page shows (one page per preview), spaced by decoration. */
public class ThemeDetailPreviewAdapter extends RecyclerView.Adapter<ThemeDetailPreviewAdapter.Holder> {
    public final ThemeDetailActivity activity;
    public final RecyclerView.ItemDecoration decoration;

    public ThemeDetailPreviewAdapter(ThemeDetailActivity activity, Context context) {
        this.activity = activity;
        // The padding dimension in pixels, truncated to int. Half goes on each side, so
        // neighbouring pages are a full space apart, e.g. 24 px gives 12 + 12.
        int space = (int) context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space / 2, 0, space / 2, 0);
            }
        };
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.theme_pre_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position indexes previews directly and stays below the size that getItemCount reports.
        Glide.with(holder.itemView).load(activity.getDataBean().previews.get(position)).into(holder.binding.preview);
    }

    @Override
    public int getItemCount() {
        return activity.getDataBean().previews.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ThemePreItemBinding binding;

        Holder(ThemePreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
