package androidx.browser.trusted;

import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

import app.connection.MultiHandler;

/** Main-thread hand-offs to a MultiHandler: kind 6 delivers a loaded list; the item form shows a free-style item. */
public final class MultiHandlerHandOff implements Runnable {
    private final int kind;
    private final MultiHandler handler;
    private final ArrayList list;
    private final int position;
    private final FreeStyleItemBean bean;

    public MultiHandlerHandOff(int kind, MultiHandler handler, ArrayList list) {
        this.kind = kind;
        this.handler = handler;
        this.list = list;
        this.position = -1;
        this.bean = null;
    }

    public MultiHandlerHandOff(MultiHandler handler, int position, FreeStyleItemBean bean) {
        this.kind = -1;
        this.handler = handler;
        this.list = null;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (kind == 6) {
            // A missing provider delivers no list; the picker keeps what it shows.
            if (list != null) {
                handler.updateSection(list);
            }
        } else {
            ((FreeStyleSettingActivity) handler.ref).showItem(position, bean);
        }
    }
}
