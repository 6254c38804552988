package app.ui.holder;

import image.RewindableInputStream;

import java.io.InputStream;

import pool.BufferPool;

/** Holds an image stream wrapped so that it can be rewound for each header read and decode. */
public final class StreamHolder {
    public final RewindableInputStream target;

    public StreamHolder(InputStream inputStream, BufferPool bufferPool) {
        this.target = new RewindableInputStream(inputStream, bufferPool);
    }
}
