package r6;

/** A free-style widget's look: what the user composed; reset brings back the default. */
public class FreeStyleBase {
    public int style;

    public void reset() {
        style = 0;
    }
}
