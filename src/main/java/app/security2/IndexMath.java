package app.security2;

// Used by AbstractOption, DeferredConfig, JsonArrayWriter, KeyBundle, SentryAdapter.
public class IndexMath {
}
