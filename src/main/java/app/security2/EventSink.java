package app.security2;

// SDK configuration handed to the checks (the same object as the Session they receive).
public class EventSink extends Session {
    public Object inner;
    public Object keyStoreConfig;
    public Object hashes;
}
