package r6;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.liblauncher.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

import app.click.ClickHandler;

/** A free-style widget's look: what the user composed; reset brings back the default. */
public class FreeStyleBase implements FreeStyleAdapter {
    public int style;
    /** 0: a slot tap picks its app; 1: a slot tap launches its app (an empty slot picks one). */
    public int mode;
    /** The id of the slot view tapped last. */
    public int selectedId;
    public Context hostContext;
    public int slotCount = 4;

    public void reset() {
        style = 0;
    }

    /** Makes a slot view (tagged with its app, or none) tappable. */
    public void bindSlot(View slot, ComponentKey app) {
        slot.setTag(app);
        slot.setOnClickListener(new ClickHandler(this, 26));
    }

    /** Opens the app picker for the selected slot. */
    public void showPicker() {
        Intent intent = new Intent(hostContext, ChoseAppsActivity.class);
        intent.putExtra("extra_click_position", selectedId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        hostContext.startActivity(intent);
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
