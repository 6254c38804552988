package de;

import app.connection.MultiHandler;

/** Holds the shared MultiHandler that log calls are routed through. */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public static MultiHandler multiHandler = new MultiHandler(12);
}
