package freestyle;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.jallevia.widget.FreeStyleWrapView;
import com.liblauncher.compat.ComponentKey;
import com.model.x.launcher.R;
import java.util.ArrayList;
import r6.FreeStyleBase;
import r6.FreeStyleStore;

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
            style.widgetId = widgetId;
            style.slots = this;
            bindSlots();
        }
    }

    /**
     * One slot a place of the style's layout (as its settings saved it: pattern and slot count): the widget's saved
     * apps in order, then empty slots; with apps, mode 1.
     */
    public void bindSlots() {
        FreeStyleBase style = ((FreeStyleWrapView) getParent()).getFreeStyle();
        SharedPreferences saved = getContext().getSharedPreferences("free_style_share_pre", Context.MODE_PRIVATE);
        style.style = saved.getInt(widgetId + "free_style_switch_pattern", style.style);
        style.slotCount = saved.getInt(widgetId + "free_style_apps_count", style.slotCount);
        ArrayList<String> apps = FreeStyleStore.loadApps(getContext(), widgetId);
        style.mode = apps.isEmpty() ? 0 : 1;
        removeAllViews();
        for (int i = 0; i < style.getItemCount(); i++) {
            ImageView slot = new ImageView(getContext());
            slot.setId(generateViewId());
            slot.setImageResource(R.drawable.freestyle_empty_slot);
            ComponentKey app = i < apps.size() ? new ComponentKey(ComponentName.unflattenFromString(apps.get(i))) : null;
            if (app != null) {
                try {
                    slot.setImageDrawable(getContext().getPackageManager().getActivityIcon(app.componentName));
                } catch (PackageManager.NameNotFoundException ignored) {
                    // the app went away: the slot keeps the empty look
                }
            }
            style.bindSlot(slot, app);
            addView(slot, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
