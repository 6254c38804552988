package app.jalrovik.listener2;

/** Runs its action once a button's ripple has finished. */
public interface RippleActionHandler {
    void performAction(int action);
}
