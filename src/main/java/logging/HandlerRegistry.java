package logging;

import java.util.ArrayList;
import java.util.Collections;

import app.connection.MultiHandler;
import de.ListenerRegistry;

/** The log handlers that MultiHandler's static log calls forward to: the app's shared handler. */
public class HandlerRegistry {
    public static final ArrayList<MultiHandler> handlers = new ArrayList<>(Collections.singletonList(ListenerRegistry.multiHandler));
}
