package sync;

/** A gate a palette kind may be made from (it carries no state the palette reads). */
public class Gate {
}
