package app.connection;

import decode.DecodeOptions;
import resource.DecodedResource;

/** Turns one decoded resource into another (the bitmap step of the drawable transcoder). */
public interface BitmapTranscoder {
    DecodedResource transcode(DecodedResource resource, DecodeOptions options);
}
