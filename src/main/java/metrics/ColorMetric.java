package metrics;

import tone.HueChroma;

/** A number measured on a colour's hue and chroma. */
public interface ColorMetric {
    double measure(HueChroma color);
}
