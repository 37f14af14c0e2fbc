package app.security2;

// Used by ConfigStarter, StringDecoder.
public class SumMath {
}
