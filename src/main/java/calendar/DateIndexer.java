package calendar;

/** Maps a date to the index of its weekday (0 = Monday). */
public interface DateIndexer {
    int indexOf(int year, int month, int day);
}
