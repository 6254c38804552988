package metrics;

import com.google.android.material.color.utilities.Cam16;

/** A number measured on a colour's hue and chroma. */
public interface ColorMetric {
    double measure(Cam16 color);
}
