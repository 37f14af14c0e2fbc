package text;

import kotlin.jvm.functions.Function1;

// Merged lambda class; kind 2 formats a byte as two lowercase hex digits.
public final class JsonExtractor implements Function1<Byte, CharSequence> {
    public JsonExtractor(int kind) {
    }

    @Override
    public CharSequence invoke(Byte value) {
        return String.format("%02x", value);
    }
}
