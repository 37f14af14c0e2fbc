package app.security2;

// Used by ScanComponents, SignatureChecker.
public class EventSink {
}
