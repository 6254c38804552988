package androidx.work.impl;

import android.view.View;
import android.widget.Toast;

import androidx.work.impl.model.WorkGenerationalId;

import com.ironsource.ml;
import com.ironsource.sdk.controller.v_2;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.model.x.launcher.R;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.ArrayList;

/**
 * Fields target, argument and flag carry different types per task, and run casts them according to kind. The first
 * and third constructors fix kind at 2 and 1. The four-argument one may set any kind.
 */
public final class DeferredFlagTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public DeferredFlagTask(v_2.r target, boolean flag, String argument) {
        kind = 2;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * For kind 0, target must be a Processor and argument a WorkGenerationalId. For any kind other than 0, 1
     * or 2, target must be a ChangeIconSelectActivity and argument an ArrayList.
     */
    public DeferredFlagTask(Object target, int kind, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    public DeferredFlagTask(boolean flag, LevelPlayAdInfo levelPlayAdInfo, ml owner) {
        kind = 1;
        this.flag = flag;
        this.target = levelPlayAdInfo;
        this.argument = owner;
    }

    // Runs the task selected by kind.
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                WorkGenerationalId id = (WorkGenerationalId) this.argument;
                boolean flag = this.flag;
                Processor.b((Processor) this.target, id, flag);
                return;
            }
            case 1: {
                LevelPlayAdInfo adInfo = (LevelPlayAdInfo) this.target;
                ml owner = (ml) this.argument;
                ml.j(flag, adInfo, owner);
                return;
            }
            case 2: {
                String extra = (String) this.argument;
                v_2.r.b((v_2.r) this.target, flag, extra);
                return;
            }
            default: {
                ChangeIconSelectActivity activity = (ChangeIconSelectActivity) this.target;
                ArrayList rows = (ArrayList) this.argument;
                boolean loaded = this.flag;
                // Once the activity is finishing, nothing is touched, neither the list nor the
                // views.
                if (!activity.isFinishing()) {
                    // The contents are replaced while holding the items list's own lock, so code
                    // that also locks it never sees the list half filled.
                    synchronized (activity.adapter.items) {
                        activity.adapter.items.clear();
                        activity.adapter.items.addAll(rows);
                    }
                    activity.loadingView.setVisibility(View.GONE);
                    // The list is replaced in both branches. When loaded is false it is not redrawn:
                    // a short toast shows and the activity finishes.
                    if (loaded) {
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity, R.string.sorry_can_not_find_icon_pack, Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                }
            }
        }
    }
}
