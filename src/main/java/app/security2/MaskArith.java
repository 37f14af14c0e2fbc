package app.security2;

// Used by IntSettings, StoreHolder.
public class MaskArith {
}
