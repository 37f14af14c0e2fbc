package app.security2;

// Used by AbstractOption, JsonArrayWriter.
public class RemainderMath {
}
