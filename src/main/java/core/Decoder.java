/*
 * Passes data and key unchanged to StringDecoder.decode, so code in core can call it.
 */
package core;

import app.security2.StringDecoder;

public final class Decoder {
    public static void decode(byte[] data, byte[] key) {
        StringDecoder.decode(data, key);
    }
}
