package ia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import app.click.ClickHandler;

/** A pager with its tab strip; a tap on a tab shows its page. */
public class PagerHolder extends RecyclerView.ViewHolder {
    public final ViewPager viewPager;
    /** Each tab view and the page it shows. */
    public final HashMap<View, Integer> positions = new HashMap<>();

    public PagerHolder(View itemView, ViewPager viewPager, View... tabs) {
        super(itemView);
        this.viewPager = viewPager;
        ClickHandler handler = new ClickHandler(this, 16);
        for (int i = 0; i < tabs.length; i++) {
            positions.put(tabs[i], i);
            tabs[i].setOnClickListener(handler);
        }
    }
}
