package app.security2;

// Used by JsonArrayWriter.
public class ObserverRegistry {
}
