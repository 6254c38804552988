package com.jallevia.launcher;

/** A launcher recreation that waits for the drawer's folder style change (see AppsCustomizeTabHost$10). */
public class Folder$3$1 {
    public final Object outer1;

    Folder$3$1(AppsCustomizeTabHost$10 listener) {
        outer1 = listener;
    }
}
