package j9;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/** One photo frame of the frame widget: the cropped image of each slot. */
public class FrameItem {
    public final HashMap<Integer, Uri> frame_item_crop = new HashMap<>();
    /** Where the frame's zip (masks and back image, "<mask>.png") is downloaded from. */
    public String download_url = "";
    /** The mask image name of each slot. */
    public final ArrayList<String> frame_mask = new ArrayList<>();
    /** The widget sizes the frame comes in. */
    public final ArrayList<String> size = new ArrayList<>();
    /** The back image name. */
    public String frame_back = "";
}
