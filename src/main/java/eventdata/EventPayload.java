package eventdata;

/** The data of an app event handed to an EventReceiver. */
public class EventPayload {
}
