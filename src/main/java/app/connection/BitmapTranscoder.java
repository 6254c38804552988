package app.connection;

import decode.DecodeOptions;
import resource.ThemeShapeLoader;

/** Turns one decoded resource into another (the bitmap step of the drawable transcoder). */
public interface BitmapTranscoder {
    ThemeShapeLoader transcode(ThemeShapeLoader resource, DecodeOptions options);
}
