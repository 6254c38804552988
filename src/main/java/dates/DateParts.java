package dates;

import java.util.Calendar;

/** Splits a time in milliseconds into its calendar year, month (1-12) and day of month. */
public final class DateParts {
    private DateParts() {
    }

    private static Calendar at(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static int yearOf(long time) {
        return at(time).get(Calendar.YEAR);
    }

    public static int monthOf(long time) {
        return at(time).get(Calendar.MONTH) + 1;
    }

    public static int dayOf(long time) {
        return at(time).get(Calendar.DAY_OF_MONTH);
    }
}
