package app.security2;

// Used by SentryAdapter.
public class FeatureSupport {
}
