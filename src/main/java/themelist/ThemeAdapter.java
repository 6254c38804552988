/*
 * Lists the search activity's searchThemes in a two-column grid, followed by one end row whose
 * text marks the end of the results. The row count is resultCount() plus one, and getItemViewType
 * picks the end layout exactly at position resultCount(). onBindViewHolder tells the two row kinds
 * apart by binding type. resultCount, resultName and resultPreview are the only reads of the
 * result list, so a subclass changes the source by overriding those three.
 */
package themelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.themelist.SearchSpanSizeLookup;
import app.themelist.ColumnSpacingDecoration;
import com.bumptech.glide.Glide;
import com.model.x.launcher.R;
import com.welrovan.theme.store.ThemeSearchMainActivity;

import u5.ThemeMoreItemBinding;
import u5.ThemePreviewItemBinding;

/** Search results of the theme store: the matching themes, two columns, and an end line across both. */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    static final int TYPE_ITEM = 0;
    static final int TYPE_END = 1;
    public final ThemeSearchMainActivity activity;
    public final GridLayoutManager layoutManager;
    public final ColumnSpacingDecoration itemDecoration = new ColumnSpacingDecoration();

    public ThemeAdapter(ThemeSearchMainActivity activity) {
        this(activity, new SearchSpanSizeLookup(activity));
    }

    /**
     * The grid has two spans. The lookup passed in decides how many spans each row takes, and the
     * decoration gets the same span count of 2.
     */
    ThemeAdapter(ThemeSearchMainActivity activity, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.activity = activity;
        layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        itemDecoration.spanCount = 2;
        // 8 dp converted with the system display density and truncated, e.g. 16 px at density 2.0.
        itemDecoration.spacing = (int) (8 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 results, positions 0 to 4 are theme rows and position 5 is the end row.
        return position == resultCount() ? TYPE_END : TYPE_ITEM;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(DataBindingUtil.inflate(inflater,
                viewType == TYPE_END ? R.layout.theme_more_item : R.layout.theme_preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The end row has no result behind it, so this returns before reading the list at an
        // out-of-range index.
        if (holder.binding instanceof ThemeMoreItemBinding) {
            ((ThemeMoreItemBinding) holder.binding).moreText.setText(R.string.theme_search_end);
            return;
        }
        ThemePreviewItemBinding binding = (ThemePreviewItemBinding) holder.binding;
        binding.title.setText(resultName(position));
        String preview = resultPreview(position);
        // Glide loads only when the result has a preview; otherwise the image view is not touched.
        if (preview != null) {
            Glide.with(binding.preview).load(preview).into(binding.preview);
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the end row, so an empty search still shows it.
        return resultCount() + 1;
    }

    int resultCount() {
        return activity.searchThemes.size();
    }

    String resultName(int position) {
        return activity.searchThemes.get(position).name;
    }

    String resultPreview(int position) {
        return activity.searchThemes.get(position).preview;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
