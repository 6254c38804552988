package clocktime;

/** A clock widget that follows the time: ClockReceiverRegistry calls it on the system's time broadcasts. */
public interface ClockTimeListener {
    /** A minute passed. */
    void onTimeTick();

    /** The time or time zone was set, or the screen came on. */
    void onTimeChange();

    /** The date changed. */
    void onDateChange();

    /** The screen went off: second hands stop until the next time change. */
    void removeSecondUpdate();
}
