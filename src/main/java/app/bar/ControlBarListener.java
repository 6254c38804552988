package app.bar;

/** Told when the user lets go of a control bar. */
public interface ControlBarListener {
    void onTrackingStopped();
}
