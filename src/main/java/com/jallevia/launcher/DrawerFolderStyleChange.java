package com.jallevia.launcher;

/** A launcher recreation that waits for the drawer's folder style change (see DrawerSettingsListener). */
public class DrawerFolderStyleChange {
    public final Object listener;

    DrawerFolderStyleChange(DrawerSettingsListener listener) {
        this.listener = listener;
    }
}
