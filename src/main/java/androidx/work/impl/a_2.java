package androidx.work.impl;

import android.widget.Toast;

import androidx.work.impl.model.WorkGenerationalId;

import com.ironsource.ml;
import com.ironsource.sdk.controller.v_2;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.model.x.launcher.R;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.ArrayList;

/**
 * Fields c, d and b carry different types per task, and run casts them according to a. The first
 * and third constructors fix a at 2 and 1. The four-argument one may set any kind.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object c;
    public final boolean b;
    public final Object d;

    public a_2(v_2.r payload, boolean flag, String extra) {
        a = 2;
        this.c = payload;
        this.b = flag;
        this.d = extra;
    }

    /**
     * For kind 0, c must be a Processor and d a WorkGenerationalId. For any kind other than 0, 1
     * or 2, c must be a ChangeIconSelectActivity and d an ArrayList.
     */
    public a_2(Object payload, int kind, Object extra, boolean flag) {
        this.a = kind;
        this.c = payload;
        this.d = extra;
        this.b = flag;
    }

    public a_2(boolean flag, LevelPlayAdInfo levelPlayAdInfo, ml owner) {
        a = 1;
        this.b = flag;
        this.c = levelPlayAdInfo;
        this.d = owner;
    }

    // Runs the task selected by a.
    @Override
    public final void run() {
        switch (a) {
            case 0: {
                WorkGenerationalId extra = (WorkGenerationalId) this.d;
                boolean flag = this.b;
                Processor.b((Processor) this.c, extra, flag);
                return;
            }
            case 1: {
                LevelPlayAdInfo payload = (LevelPlayAdInfo) this.c;
                ml extra2 = (ml) this.d;
                ml.j(b, payload, extra2);
                return;
            }
            case 2: {
                String extra2 = (String) this.d;
                v_2.r.b((v_2.r) this.c, b, extra2);
                return;
            }
            default: {
                ChangeIconSelectActivity payload2 = (ChangeIconSelectActivity) this.c;
                ArrayList extra3 = (ArrayList) this.d;
                boolean flag = this.b;
                int state = ChangeIconSelectActivity.sState;
                // Once the activity is finishing, nothing is touched, neither the list nor the
                // views.
                if (!payload2.isFinishing()) {
                    // The contents are replaced while holding the items list's own lock, so code
                    // that also locks it never sees the list half filled.
                    synchronized (payload2.adapter.items) {
                        payload2.adapter.items.clear();
                        payload2.adapter.items.addAll(extra3);
                    }
                    // 8 is View.GONE.
                    payload2.loadingView.setVisibility(8);
                    // The list is replaced in both branches. When flag is false it is not redrawn:
                    // a short toast shows and the activity finishes.
                    if (flag) {
                        payload2.adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(payload2, R.string.sorry_can_not_find_icon_pack, 0).show();
                        payload2.finish();
                    }
                }
            }
        }
    }
}
