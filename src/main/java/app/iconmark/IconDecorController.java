package app.iconmark;

import android.app.Activity;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;
import java.util.List;

/** The icon-decoration picker: the options the user ticked and who applies them once confirmed. */
public class IconDecorController {
    public final Activity activity;
    public final ArrayList<Object> selectedOptions = new ArrayList<>();
    /** Runs when the user confirms applying the selection. */
    public final Runnable resultListener;
    /** The decorations offered, in row order. */
    public final ArrayList<IconDecOption> options = new ArrayList<>();
    /** The one option ticked, or null. */
    public IconDecOption selectedOption;
    /** The decorations the icon preview shows now. */
    public final ArrayList<Object> previewed = new ArrayList<>();
    /** Shows a selection on the icon preview, then runs the callback. */
    public PreviewUpdater previewUpdater = (selection, callback) -> {
        previewed.clear();
        previewed.addAll(selection);
        callback.run();
    };

    /** Shows a list of decorations on the icon preview. */
    public interface PreviewUpdater {
        void update(List<Object> selection, SelectionCallback callback);
    }

    /** The selection changed to the ticked option: the preview shows it. */
    public static void onSelectionChanged(IconDecorController controller) {
        controller.previewUpdater.update(controller.selectedOptions, new SelectionCallback(controller, 1));
    }

    public IconDecorController(Activity activity, Runnable resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
    }
}
