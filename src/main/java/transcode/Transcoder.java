package transcode;

import decode.DecodeOptions;
import resource.ThemeShapeLoader;

/** Transcodes a drawable resource. */
public interface Transcoder {
    ThemeShapeLoader transcode(ThemeShapeLoader resource, DecodeOptions options);
}
