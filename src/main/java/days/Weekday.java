/*
 * Seven weekdays from Monday to Sunday, so MONDAY has ordinal 0 and SUNDAY 6.
 */
package days;

public enum Weekday {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
