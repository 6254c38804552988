package j9;

import android.net.Uri;

import java.util.HashMap;

/** One photo frame of the frame widget: the cropped image of each slot. */
public class FrameItem {
    public final HashMap<Integer, Uri> frame_item_crop = new HashMap<>();
}
