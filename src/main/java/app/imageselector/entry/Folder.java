package app.imageselector.entry;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/** A photo folder of the image selector: its name and its pictures, newest first. */
public class Folder {
    public String name;
    public ArrayList<Image> images = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }
}
