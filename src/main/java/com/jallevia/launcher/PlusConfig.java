package com.jallevia.launcher;

/** Launcher-wide options of the icon theme: how themed (monochrome) icons adapt, when set. */
public class PlusConfig {
    public Integer themedIconAdaptation;
}
