package app.checks;

// Used by SentryAdapter.
public class AppChecks {
}
