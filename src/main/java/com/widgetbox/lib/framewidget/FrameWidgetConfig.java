package com.widgetbox.lib.framewidget;

import java.util.ArrayList;

/** What a frame widget is saved with: the photo files copied into its folder. */
public class FrameWidgetConfig {
    private ArrayList<String> copyFiles = new ArrayList<>();

    public ArrayList<String> getCopyFiles() {
        return copyFiles;
    }

    public void setCopyFiles(ArrayList<String> copyFiles) {
        this.copyFiles = copyFiles;
    }
}
