package parsers;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.BufferPool;

/** Asks each header parser in turn until one knows the image's orientation or type. */
public final class ImageHeaderParserUtils {
    private ImageHeaderParserUtils() {
    }

    public static int getOrientation(BufferPool pool, InputStream stream, List<ImageHeaderParser> parsers) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            stream.reset();
            int orientation = parser.getOrientation(stream, pool);
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType getType(BufferPool pool, InputStream stream, List<ImageHeaderParser> parsers) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            stream.reset();
            ImageHeaderParser.ImageType type = parser.getType(stream);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
