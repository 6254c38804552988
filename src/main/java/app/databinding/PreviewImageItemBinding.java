/*
 * Inflates one photo cell of the wallpaper wall and keeps its image and delete button.
 * PreviewImageViewHolder holds these through its binding field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.model.x.launcher.R;

/** Views of preview_image_item, one photo of the wallpaper wall with its delete button. */
public final class PreviewImageItemBinding implements ViewBinding {
    public final View root;
    public final ImageView image;
    public final ImageView deleteButton;

    private PreviewImageItemBinding(View root) {
        this.root = root;
        image = root.findViewById(R.id.image);
        deleteButton = root.findViewById(R.id.delete_button);
    }

    /**
     * With attach true and a non-null parent, inflate returns the parent, so root would be the
     * parent rather than the cell.
     */
    public static PreviewImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new PreviewImageItemBinding(inflater.inflate(R.layout.preview_image_item, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
