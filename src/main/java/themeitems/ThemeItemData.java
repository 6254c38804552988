package themeitems;

/** A theme row's data, attached to its ThemeItemViewHolder. */
public class ThemeItemData {
}
