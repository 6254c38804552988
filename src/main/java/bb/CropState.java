package bb;

import java.util.ArrayList;
import java.util.List;

/** A frame ("rahmen") widget's state: the saved photo file names (private files), slot 0 first. */
public class CropState {
    public final int widgetId;
    public List<String> paths = new ArrayList<>();

    public CropState(int widgetId) {
        this.widgetId = widgetId;
    }
}
