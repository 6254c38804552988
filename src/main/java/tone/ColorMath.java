package tone;

/** The linear sRGB to XYZ matrix (D65). */
public final class ColorMath {
    /** Linear sRGB (0..100) to XYZ. */
    public static final double[][] xyzMatrix = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478},
    };

    private ColorMath() {
    }
}
