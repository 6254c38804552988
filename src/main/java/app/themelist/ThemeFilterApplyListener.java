package app.themelist;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

/**
 * Applies the filter popup. It merges each flow's choice with the activity's earlier selection,
 * rebuilds the tag chips, signals the activity's handler, then closes the popup.
 */
public final class ThemeFilterApplyListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout colorFlow;
    public final PopupWindow popup;
    public final FlowLayout sizeFlow;
    public final FlowLayout styleFlow;
    public final FlowLayout typeFlow;

    public ThemeFilterApplyListener(NewThemeTabActivity activity, FlowLayout typeFlow, FlowLayout colorFlow, FlowLayout sizeFlow, FlowLayout styleFlow, PopupWindow popupWindow) {
        this.activity = activity;
        this.typeFlow = typeFlow;
        this.colorFlow = colorFlow;
        this.sizeFlow = sizeFlow;
        this.styleFlow = styleFlow;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String typeValue = this.typeFlow.selectedValue;
        String styleSelection = null;
        // Each category follows the same order. A cleared flow gives null. Otherwise a fresh pick
        // wins, and with no pick the previous activity selection is kept.
        String typeSelection = this.typeFlow.cleared ? null : typeValue == null ? this.activity.selectedStyle : typeValue;
        this.activity.selectedStyle = typeSelection;
        String colorValue = this.colorFlow.selectedValue;
        String colorSelection = this.colorFlow.cleared ? null : colorValue == null ? this.activity.selectedShape : colorValue;
        this.activity.selectedShape = colorSelection;
        String sizeValue = this.sizeFlow.selectedValue;
        String sizeSelection = this.sizeFlow.cleared ? null : sizeValue == null ? this.activity.selectedColor : sizeValue;
        this.activity.selectedColor = sizeSelection;
        String styleValue = this.styleFlow.selectedValue;
        if (!this.styleFlow.cleared) {
            styleSelection = styleValue == null ? this.activity.selectedLife : styleValue;
        }
        this.activity.selectedLife = styleSelection;
        this.activity.selectedTags.clear();
        ArrayList tags = new ArrayList();
        if (this.activity.selectedStyle != null) {
            // Selections are index strings. Integer.valueOf throws on non-numeric text, and get
            // throws if the index is outside styleTags. The same holds for the three lists below.
            tags.add((String) this.activity.styleTags.get(Integer.valueOf(this.activity.selectedStyle).intValue()));
        }
        if (this.activity.selectedShape != null) {
            tags.add((String) this.activity.shapeTags.get(Integer.valueOf(this.activity.selectedShape).intValue()));
        }
        if (this.activity.selectedColor != null) {
            tags.add((String) this.activity.colorTags.get(Integer.valueOf(this.activity.selectedColor).intValue()));
        }
        if (this.activity.selectedLife != null) {
            tags.add((String) this.activity.lifeTags.get(Integer.valueOf(this.activity.selectedLife).intValue()));
        }
        this.activity.selectedTags.addAll(tags);
        RecyclerView.Adapter adapter = this.activity.tagAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The chip row is hidden when no filter is set.
        if (this.activity.selectedTags.size() > 0) {
            this.activity.tagContainer.setVisibility(View.VISIBLE);
        } else {
            this.activity.tagContainer.setVisibility(View.GONE);
        }
        // All four selection fields are updated before the handler receives what 6.
        Message message = Message.obtain();
        message.what = 6;
        this.activity.handler.sendMessage(message);
        this.popup.dismiss();
    }
}
