package com.widgetbox.lib.framewidget;

import android.net.Uri;

import com.widgetbox.lib.base.bean.Size;

import java.util.ArrayList;

/**
 * A downloadable photo frame: its zip (download_url), preview and border image names, span ("2x2" square, else
 * 4x2), its photo slots with their masks and the cropped photo of each slot.
 */
public class FrameWidgetBean {
    public String frame_name = "";
    public String download_url = "";
    public String frame_preview = "";
    public String frame_back = "";
    public String frame_span = "";
    public ArrayList<Size> size = new ArrayList<>();
    /** The mask image name of each slot (in the frame's zip). */
    public ArrayList<String> frame_mask = new ArrayList<>();
    /** The cropped photo of each slot, by slot; Uri.EMPTY while a slot's photo is being picked. */
    public java.util.HashMap<Integer, Uri> frame_item_crop = new java.util.HashMap<>();
}
