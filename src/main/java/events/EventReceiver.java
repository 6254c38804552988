package events;

import eventdata.EventPayload;

/** Receives an app event posted to it (the default task of motion.widget.a_2). */
public interface EventReceiver {
    void handle(EventPayload payload);
}
