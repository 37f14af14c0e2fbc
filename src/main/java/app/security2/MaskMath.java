package app.security2;

// Used by DeferredConfig.
public class MaskMath {
}
