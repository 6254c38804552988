package r6;

/** A free-style layout's slots: how many, and the switch pattern they follow. */
public interface FreeStyleAdapter {
    int switchPattern();

    int getItemCount();
}
