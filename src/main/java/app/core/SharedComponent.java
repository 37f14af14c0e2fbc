package app.core;

// Used by SentryAdapter.
public class SharedComponent {
}
