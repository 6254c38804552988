package app.iconmark;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

/** The icon-decorator section: the decorators of the theme pack, the chosen one and the section title. */
public class IconDecorPicker {
    public final Context context;
    /** The decorators listed (the rows of the decoration controller that ticks them). */
    public final ArrayList<IconDecOption> iconPackList;
    public IconDecOption selectedDecor;
    public RecyclerView.Adapter<?> adapter;
    public final TextView titleView;

    public IconDecorPicker(Context context, TextView titleView, ArrayList<IconDecOption> iconPackList) {
        this.context = context;
        this.titleView = titleView;
        this.iconPackList = iconPackList;
    }
}
