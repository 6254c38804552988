package com.widgetbox.lib.framewidget;

/** One frame style of the photo-frame widget: its id and the preview shown in the style list. */
public class FrameWidgetBean {
    public String frameId;
    public String previewPath;

    public FrameWidgetBean(String frameId, String previewPath) {
        this.frameId = frameId;
        this.previewPath = previewPath;
    }
}
