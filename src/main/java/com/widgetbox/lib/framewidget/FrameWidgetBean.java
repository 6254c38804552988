package com.widgetbox.lib.framewidget;

import android.net.Uri;

import com.widgetbox.lib.base.bean.Size;

import java.util.ArrayList;

/**
 * A downloadable photo frame: its zip (download_url), preview and border image names, span ("2x2" square, else
 * 4x2), its photo slots and the cropped photo of each slot.
 */
public class FrameWidgetBean {
    public String frame_name = "";
    public String download_url = "";
    public String frame_preview = "";
    public String frame_back = "";
    public String frame_span = "";
    public ArrayList<Size> size = new ArrayList<>();
    public ArrayList<Uri> frame_item_crop = new ArrayList<>();
}
