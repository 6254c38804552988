package app.launcher;

public final class MathUtils {
    private MathUtils() {
    }

    /** (to - from) * fraction + base: with base == from, the value fraction of the way from from to to. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
