package com.jallevia.launcher.folder;

/** A background picture of a super folder, kept as an image file. */
public class SuperFolderBgItem {
    public final String filePath;

    public SuperFolderBgItem(String filePath) {
        this.filePath = filePath;
    }
}
