package app.connection;

import decode.DecodeOptions;
import resource.ThemeShapeLoader;

/** Turns one decoded resource into another (the bitmap step of the drawable transcoder). */
public interface ClickListener {
    ThemeShapeLoader transcode(ThemeShapeLoader resource, DecodeOptions options);
}
