package tone;

/** A colour's CAM16 hue (degrees) and chroma, under the default viewing conditions (D65, L* 50 background). */
public final class HueChroma {
    private static final double[][] XYZ_TO_CAM16RGB = {
            {0.401288, 0.650173, -0.051461},
            {-0.250268, 1.204414, 0.045854},
            {-0.002079, 0.048952, 0.953127},
    };
    private static final double[] RGB_D = new double[3];
    private static final double FL, N, Z, NBB, AW, C, NC;

    static {
        double[] white = ColorMath.WHITE_POINT_D65;
        double adaptingLuminance = (200.0 / Math.PI) * ColorMath.yFromLstar(50.0) / 100.0;
        double f = 1.0; // surround 2
        C = 0.69;
        NC = f;
        double d = Math.max(0, Math.min(1, f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0))));
        double[] rgbW = new double[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = XYZ_TO_CAM16RGB[i][0] * white[0] + XYZ_TO_CAM16RGB[i][1] * white[1] + XYZ_TO_CAM16RGB[i][2] * white[2];
            RGB_D[i] = d * (100.0 / rgbW[i]) + 1.0 - d;
        }
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        FL = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        N = ColorMath.yFromLstar(50.0) / white[1];
        Z = 1.48 + Math.sqrt(N);
        NBB = 0.725 / Math.pow(N, 0.2);
        double[] rgbA = new double[3];
        for (int i = 0; i < 3; i++) {
            double factor = Math.pow(FL * RGB_D[i] * rgbW[i] / 100.0, 0.42);
            rgbA[i] = 400.0 * factor / (factor + 27.13);
        }
        AW = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * NBB;
    }

    public final double hue;
    public final double chroma;

    private HueChroma(double hue, double chroma) {
        this.hue = hue;
        this.chroma = chroma;
    }

    public static HueChroma fromArgb(int argb) {
        double r = ColorMath.linearized((argb >> 16) & 0xFF);
        double g = ColorMath.linearized((argb >> 8) & 0xFF);
        double b = ColorMath.linearized(argb & 0xFF);
        double[][] m = ColorMath.xyzMatrix;
        double x = m[0][0] * r + m[0][1] * g + m[0][2] * b;
        double y = m[1][0] * r + m[1][1] * g + m[1][2] * b;
        double z = m[2][0] * r + m[2][1] * g + m[2][2] * b;
        double[] adapted = new double[3];
        for (int i = 0; i < 3; i++) {
            double c = XYZ_TO_CAM16RGB[i][0] * x + XYZ_TO_CAM16RGB[i][1] * y + XYZ_TO_CAM16RGB[i][2] * z;
            double dc = RGB_D[i] * c;
            double af = Math.pow(FL * Math.abs(dc) / 100.0, 0.42);
            adapted[i] = Math.signum(dc) * 400.0 * af / (af + 27.13);
        }
        double a = (11.0 * adapted[0] - 12.0 * adapted[1] + adapted[2]) / 11.0;
        double bb = (adapted[0] + adapted[1] - 2.0 * adapted[2]) / 9.0;
        double u = (20.0 * adapted[0] + 20.0 * adapted[1] + 21.0 * adapted[2]) / 20.0;
        double p2 = (40.0 * adapted[0] + 20.0 * adapted[1] + adapted[2]) / 20.0;
        double hue = Math.toDegrees(Math.atan2(bb, a));
        if (hue < 0) hue += 360.0;
        else if (hue >= 360) hue -= 360.0;
        double j = 100.0 * Math.pow(p2 * NBB / AW, C * Z);
        double huePrime = hue < 20.14 ? hue + 360 : hue;
        double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        double p1 = 50000.0 / 13.0 * eHue * NC * NBB;
        double t = p1 * Math.hypot(a, bb) / (u + 0.305);
        double alpha = Math.pow(1.64 - Math.pow(0.29, N), 0.73) * Math.pow(t, 0.9);
        return new HueChroma(hue, alpha * Math.sqrt(j / 100.0));
    }
}
