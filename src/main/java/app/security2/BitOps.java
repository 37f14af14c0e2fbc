package app.security2;

// Used by KeyBundle, NullableStringHolder, SentryAdapter, SignatureChecker.
public class BitOps {
}
