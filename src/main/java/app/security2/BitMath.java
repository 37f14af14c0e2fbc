package app.security2;

// Used by AbstractOption.
public class BitMath {
}
