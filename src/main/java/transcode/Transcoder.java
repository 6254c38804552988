package transcode;

import decode.DecodeOptions;
import resource.DecodedResource;

/** Transcodes a drawable resource. */
public interface Transcoder {
    DecodedResource transcode(DecodedResource resource, DecodeOptions options);
}
