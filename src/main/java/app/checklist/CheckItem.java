package app.checklist;

/** A row of a check list: its text and whether it is ticked. */
public class CheckItem {
    public final CharSequence title;
    public boolean checked;

    public CheckItem(CharSequence title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }
}
