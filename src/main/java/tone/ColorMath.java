package tone;

/** sRGB ↔ XYZ and L* helpers (D65). */
public final class ColorMath {
    /** Linear sRGB (0..100) to XYZ. */
    public static final double[][] xyzMatrix = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478},
    };
    public static final double[] WHITE_POINT_D65 = {95.047, 100.0, 108.883};

    private ColorMath() {
    }

    /** An 8-bit sRGB channel as linear light, 0..100. */
    public static double linearized(int channel) {
        double normalized = channel / 255.0;
        double linear = normalized <= 0.040449936 ? normalized / 12.92 : Math.pow((normalized + 0.055) / 1.055, 2.4);
        return linear * 100.0;
    }

    /** Relative luminance Y (0..100) of an L* value. */
    public static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        return 100.0 * (ft3 > 216.0 / 24389.0 ? ft3 : (116 * ft - 16) / (24389.0 / 27.0));
    }
}
