package r6;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import com.liblauncher.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;

import app.click.ClickHandler;

/** A free-style widget's look: what the user composed; reset brings back the default. */
public class FreeStyleBase implements FreeStyleAdapter {
    public int style;
    /** 0 (no apps yet): a slot tap picks the apps of all slots; 1: a slot tap launches its app (an empty slot picks one). */
    public int mode;
    /** The id of the slot view tapped last. */
    public int selectedId;
    public Context hostContext;
    public int slotCount = 4;
    /** The widget whose apps these are (FreeStyleStore's style id), and its slots view, bound again after a pick. */
    public int widgetId;
    public freestyle.FreeStyleState slots;

    /** Back to the default look: the first pattern and four empty slots, shown again on the widget. */
    public void reset() {
        style = 0;
        slotCount = 4;
        if (slots != null) {
            FreeStyleStore.saveApps(hostContext, widgetId, new ArrayList<>());
            hostContext.getSharedPreferences("free_style_share_pre", Context.MODE_PRIVATE).edit()
                    .remove(widgetId + "free_style_switch_pattern").remove(widgetId + "free_style_apps_count").apply();
            slots.bindSlots();
        }
    }

    /** Makes a slot view (tagged with its app, or none) tappable. */
    public void bindSlot(View slot, ComponentKey app) {
        slot.setTag(app);
        slot.setOnClickListener(new ClickHandler(this, 26));
    }

    /**
     * Opens the app picker for a result from the host Activity: in mode 0 SelectAppsActivity for the apps of all slots
     * (at most slotCount), in mode 1 ChoseAppsActivity for the tapped empty slot.
     */
    public void showPicker() {
        Intent intent = new Intent(hostContext, mode == 0 ? SelectAppsActivity.class : ChoseAppsActivity.class);
        intent.putExtra("extra_click_position", selectedId);
        intent.putExtra("extra_multi_select", true);
        intent.putExtra("extra_max_count", mode == 0 ? slotCount : 1);
        ((ComponentActivity) hostContext).getActivityResultRegistry()
                .register("free_style_picker", new ActivityResultContracts.StartActivityForResult(), this::onPicked)
                .launch(intent);
    }

    /** The picked apps fill the slots in order (after those filled before in mode 1) and are kept for the widget. */
    void onPicked(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> apps = mode == 0 ? new ArrayList<>() : FreeStyleStore.loadApps(hostContext, widgetId);
        ArrayList<?> picked = mode == 0 ? (ArrayList<?>) data.getSerializableExtra("extra_selected")
                : data.getParcelableArrayListExtra("intent_key_apps");
        for (Object app : picked) {
            apps.add((app instanceof ComponentKey ? ((ComponentKey) app).componentName : (ComponentName) app).flattenToString());
        }
        FreeStyleStore.saveApps(hostContext, widgetId, apps);
        if (slots != null) {
            slots.bindSlots();
        }
    }

    @Override
    public int switchPattern() {
        return style;
    }

    @Override
    public int getItemCount() {
        return slotCount;
    }
}
