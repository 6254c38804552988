package app.ui.holder;

import image.ThemeShapeCallbacks;

import java.io.InputStream;

import pool.BufferPool;

/** Holds an image stream wrapped so that it can be rewound for each header read and decode. */
public final class TaggedHolder {
    public final ThemeShapeCallbacks target;

    public TaggedHolder(InputStream inputStream, BufferPool bufferPool) {
        this.target = new ThemeShapeCallbacks(inputStream, bufferPool);
    }
}
