package fd;

/** The rate prompt's state: when the user last went to rate the app (ms). */
public final class RateHelper {
    public static long lastRateTime;

    private RateHelper() {
    }
}
