package events;

import eventdata.EventPayload;

/** Receives an app event posted to it (the default task of DeferredTask). */
public interface EventReceiver {
    void handle(EventPayload payload);
}
