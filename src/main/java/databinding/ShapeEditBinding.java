/*
 * Inflates lib_shape_edit_bottom and keeps four sliders and the shape list, each found by id,
 * alongside the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.decor.view.SeekSlider;

import com.model.x.launcher.R;

/** Views of lib_shape_edit_bottom, the icon background shape sheet. */
public final class ShapeEditBinding implements ViewBinding {
    public final View root;
    public final SeekSlider shapeRotate;
    public final SeekSlider shapeHorizontal;
    public final SeekSlider shapeVertical;
    public final SeekSlider shapeSize;
    public final RecyclerView shapeList;

    /**
     * findViewById returns the first match in depth-first child order, so an id used twice in the
     * layout yields only the first of those views.
     */
    private ShapeEditBinding(View root) {
        this.root = root;
        shapeRotate = root.findViewById(R.id.shape_rotate);
        shapeHorizontal = root.findViewById(R.id.shape_horizontal);
        shapeVertical = root.findViewById(R.id.shape_vertical);
        shapeSize = root.findViewById(R.id.shape_size);
        shapeList = root.findViewById(R.id.shape_list);
    }

    public static ShapeEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // If attach is true, the returned view is parent, not the sheet's own root, and root holds
        // parent.
        return new ShapeEditBinding(inflater.inflate(R.layout.lib_shape_edit_bottom, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
