package reader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** An image that can be decoded and whose header can be read. */
public interface ImageSource {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void fixMarkLimit();

    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;
}
