package iconpack;

import app.connection.MultiHandler;

import com.lib.request.Request;

import java.util.ArrayList;

/** Answer of the icon-pack options request: the options text is kept; a failure goes to the handler. */
public final class OptionsCallback implements Request.Callback {
    public final IconPackManager manager;
    public final MultiHandler handler;

    public OptionsCallback(IconPackManager manager, MultiHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onFail(Throwable throwable) {
        manager.handleFetchError(handler);
    }

    @Override
    public void onMessage(String result) {
        manager.options = result;
    }

    @Override
    public void onResult(ArrayList<?> beans) {
    }

    @Override
    public void onUpgrade(ArrayList<?> beans) {
    }
}
