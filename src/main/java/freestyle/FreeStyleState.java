package freestyle;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.jallevia.widget.FreeStyleWrapView;
import com.model.x.launcher.R;
import r6.FreeStyleBase;

/** The app slots of free-style widget widgetId, inside its FreeStyleWrapView; the wrap view's style binds them. */
public class FreeStyleState extends LinearLayout {
    public final int widgetId;

    public FreeStyleState(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() == 0 && getParent() instanceof FreeStyleWrapView) {
            FreeStyleBase style = ((FreeStyleWrapView) getParent()).getFreeStyle();
            style.hostContext = getContext();
            for (int i = 0; i < style.getItemCount(); i++) {
                ImageView slot = new ImageView(getContext());
                slot.setId(generateViewId());
                slot.setImageResource(R.drawable.freestyle_empty_slot);
                style.bindSlot(slot, null);
                addView(slot, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }
}
