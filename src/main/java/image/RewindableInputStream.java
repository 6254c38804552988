package image;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

/** An image stream marked at its start, so reset() rewinds it for the next header read or decode. */
public final class RewindableInputStream extends FilterInputStream {
    public byte[] buf;
    public int markLimit;

    public RewindableInputStream(InputStream in, BufferPool pool) {
        super(new BufferedInputStream(in, 64 * 1024));
        this.buf = new byte[64 * 1024];
        this.markLimit = 5 * 1024 * 1024;
        this.in.mark(markLimit);
    }

    @Override
    public synchronized void reset() {
        try {
            in.reset();
        } catch (IOException e) {
            throw new IllegalStateException("read past the mark limit", e);
        }
        in.mark(markLimit);
    }

    @Override
    public synchronized void mark(int readLimit) {
    }

    @Override
    public boolean markSupported() {
        return true;
    }
}
