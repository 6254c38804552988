package preview;

import com.liveeffectlib.edit.EditActivity;

import java.util.ArrayList;

/** Kind 1: shows the live-effect editor's new effect list in its preview (run on the UI thread). */
public final class ApplyEffectItemsTask implements Runnable {
    public final EditActivity activity;
    public final ArrayList<Object> items;
    public final int kind;

    public ApplyEffectItemsTask(EditActivity activity, ArrayList<Object> items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.applyItems(items);
    }
}
