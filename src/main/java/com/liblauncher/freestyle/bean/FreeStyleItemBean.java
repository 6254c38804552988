package com.liblauncher.freestyle.bean;

/** One item of a free-style layout. Serializable so a picked item can be returned in a result intent. */
public class FreeStyleItemBean implements java.io.Serializable {
    /** The layout's name, as its row in the style list shows it. */
    public final String name;
    /** How many app slots the layout has. */
    public final int slotCount;

    public FreeStyleItemBean(String name, int slotCount) {
        this.name = name;
        this.slotCount = slotCount;
    }
}
