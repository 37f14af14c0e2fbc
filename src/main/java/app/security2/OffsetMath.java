package app.security2;

// Used by AbstractOption, DeferredConfig, DispatchHolder, JsonArrayWriter, KeyBundle.
public class OffsetMath {
}
