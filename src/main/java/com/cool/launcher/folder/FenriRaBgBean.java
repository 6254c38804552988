package com.cool.launcher.folder;

/** A downloadable background of an expanded folder: square (preview2) and wide (preview1) previews. */
public class FenriRaBgBean {
    public String name;
    public String preview1;
    public String preview2;
    public String previewUrl;
}
