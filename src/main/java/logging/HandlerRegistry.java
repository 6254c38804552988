package logging;

import java.util.ArrayList;

import app.connection.MultiHandler;

/** The log handlers that MultiHandler's static log calls forward to. */
public class HandlerRegistry {
    public static final ArrayList<MultiHandler> handlers = new ArrayList<>();
}
