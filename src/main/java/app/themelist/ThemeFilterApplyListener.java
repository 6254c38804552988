/*
 * Applies the filter popup's choices. For each of the style, shape, color and life FlowLayouts it
 * settles the activity's stored selection. It then turns the selected indexes into tag strings
 * from the matching tag lists and shows them in the activity's tag row. Last, it messages the
 * activity's handler and dismisses the popup.
 */
package app.themelist;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

public final class ThemeFilterApplyListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout shapeFlow;
    public final PopupWindow popup;
    public final FlowLayout colorFlow;
    public final FlowLayout lifeFlow;
    public final FlowLayout styleFlow;

    public ThemeFilterApplyListener(NewThemeTabActivity activity, FlowLayout styleFlow, FlowLayout shapeFlow, FlowLayout colorFlow, FlowLayout lifeFlow, PopupWindow popupWindow) {
        this.activity = activity;
        this.styleFlow = styleFlow;
        this.shapeFlow = shapeFlow;
        this.colorFlow = colorFlow;
        this.lifeFlow = lifeFlow;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String styleValue = this.styleFlow.selectedValue;
        String lifeSelection = null;
        // Each selection follows the same rule: a cleared layout gives null, no new choice keeps
        // the activity's earlier value, and otherwise the layout's selectedValue wins. For
        // example, not cleared, selectedValue null and selectedStyle "2" keeps "2".
        String styleSelection = this.styleFlow.cleared ? null : styleValue == null ? this.activity.selectedStyle : styleValue;
        this.activity.selectedStyle = styleSelection;
        String shapeValue = this.shapeFlow.selectedValue;
        String shapeSelection = this.shapeFlow.cleared ? null : shapeValue == null ? this.activity.selectedShape : shapeValue;
        this.activity.selectedShape = shapeSelection;
        String colorValue = this.colorFlow.selectedValue;
        String colorSelection = this.colorFlow.cleared ? null : colorValue == null ? this.activity.selectedColor : colorValue;
        this.activity.selectedColor = colorSelection;
        String lifeValue = this.lifeFlow.selectedValue;
        if (!this.lifeFlow.cleared) {
            lifeSelection = lifeValue == null ? this.activity.selectedLife : lifeValue;
        }
        this.activity.selectedLife = lifeSelection;
        // selectedTags is rebuilt from scratch in the order style, shape, color, life, so at most
        // four tags result.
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
        // tagAdapter may be null, so the chip row is refreshed only when it exists.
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
        // The what = 6 message goes out only after the selections and tags are updated, so
        // whatever the handler runs sees the new filter.
        Message message = Message.obtain();
        message.what = 6;
        this.activity.handler.sendMessage(message);
        // Dismissing last keeps the popup open until everything above has succeeded; a failed
        // index lookup leaves it showing.
        this.popup.dismiss();
    }
}
