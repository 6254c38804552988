package iconselect;

import com.welrovan.editlib.ChangeIconSelectActivity;

/** Builds the icon picker's rows (five icons a row, headers alone) from its activity's pack. */
public class IconListBuilder {
    public final ChangeIconSelectActivity activity;

    public IconListBuilder(ChangeIconSelectActivity activity) {
        this.activity = activity;
    }
}
