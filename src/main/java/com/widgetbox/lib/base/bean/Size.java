package com.widgetbox.lib.base.bean;

/** A photo slot of a frame: size and top-left position as fractions of the frame (0..1). */
public class Size {
    public float width;
    public float height;
    public float x;
    public float y;

    public Size(float width, float height, float x, float y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }
}
