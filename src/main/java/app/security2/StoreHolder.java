/*
 * Builds a PreferenceStore from an Android Context and exposes it through a final field, alongside
 * a static byte transform with the same layout as the one in IntSettings. The transform loop mixes
 * a state integer into a switch selector on each pass. Its steps bind the caller's arrays, rewrite
 * the data four bytes at a time against key bytes at the same positions, and then combine single
 * trailing bytes from the end of the arrays.
 */
package app.security2;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * Holds a {@link PreferenceStore} created for the given context.
 */
public final class StoreHolder {
    /**
     * Assigned once in the constructor and never replaced.
     */
    public final PreferenceStore store;

    static {
        // Runs once at class initialization, before any constructor call.
        final byte[] intbyte = {};
        transform(intbyte, new byte[]{});
        new String(intbyte, StandardCharsets.UTF_8).intern();
    }

    public StoreHolder(final Context context) {
        // Every holder gets its own new PreferenceStore, even when two holders share one context.
        this.store = new PreferenceStore(context);
    }

    /**
     * Deobfuscates a byte array in place.
     *
     * @param intbyte bytes to transform in place
     * @param key key bytes
     */
    public static void transform(final byte[] intbyte, final byte[] key) {
        // acquire bytes to decrypt
        final byte[] input = intbyte;
        // keyBuf and data stay null until the setup step assigns them, so that step must run
        // before any step that indexes them.
        byte[] keyBuf = null;
        // Fixed starting state, so each call begins at the same step.
        int state = -1003175592;
        int remainder = 0x00000000;
        int tail = 0x00000000;
        int offset = 0x00000000;

        byte[] data = null;

        // flattened state machine: each pass derives the next step from `state`
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ~((~shifted | 0xbeb383ec | high) - (shifted & 0xbeb383ec | high));
            int selector = -1171264002 - (mixed & 2 | -130029571 - mixed);
            int flag = 1;
            // Cases that continue without setting state resume from this value next pass.
            state = -1216566512;
            switch (0xbdd888e4 ^ ~selector + (selector | 1) * 2) {
                case -1922532006: {
                    int length = data.length;
                    int neg = 0 - remainder;
                    double d = (byte) keyBuf[IndexArith.combine(length & 2 | MaskArith.mask(neg, length), neg * 3)];
                    // Comparisons with NaN are false, so the ternary gives 1, 1 <= -1 fails and
                    // state becomes 935800592.
                    state = (d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                    tail = remainder;
                    continue;
                }
                case -1486048729: {
                    int length = intbyte.length;
                    int neg = 0 - (0 - intbyte.length % 4);
                    // The left side is length - length % 4, so inputs under four bytes clear flag
                    // and go to -10521562, the state the word step sets once its loop ends.
                    if ((length & ~neg) - (~length & neg) <= 0) {
                        flag = 0;
                    }
                    keyBuf = key;
                    data = input;
                    offset = 0;
                    // With flag set, state -1515449616 leads to the word step; otherwise the word
                    // step is skipped.
                    state = flag != 0 ? flag != 0 ? -1515449616 : 935800592 : -10521562;
                    continue;
                }
                case -497756741: {
                    int length = data.length;
                    int neg = 0 - tail;
                    // (a | b) * 2 - (a ^ b) equals a + b, so idx is data.length - tail.
                    int idx = (length | neg) * 2 - (length ^ neg);
                    byte b = keyBuf[idx];
                    int dataLength = data.length;
                    byte other = keyBuf[(neg | dataLength) - (0x45569591 & ~neg & dataLength) + ((neg | 0x45569591) & dataLength)];
                    // (x ^ ~y) + 2 * (x | y) + 1 reduces to x + y, so the stored byte is other + b
                    // wrapped to eight bits.
                    keyBuf[idx] = (byte) ((byte) ((byte) (other ^ ~b) + (byte) ((byte) 2 * (byte) (other | b))) + (byte) 1);
                    break;
                }
                case 256719606: {
                    // For offset a multiple of four, offset | 0xfffffffc is -4, so idx3 is offset
                    // + 3; idx2 and idx1 come to offset + 2 and offset + 1, for example 7, 6 and 5
                    // when offset is 4.
                    int idx3 = offset - 1 - (offset | 0xfffffffc);
                    byte keyTop = (byte) keyBuf[idx3];
                    int keyTopWord = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int offsetPlusTwo = offset + 2;
                    int idx2 = offsetPlusTwo - (offset & 2);
                    int key2 = keyBuf[idx2] & 0xff;
                    // key2 lies in 0 to 255, so the mask is always 0x10000 and key2Shifted is key2
                    // shifted left by 16; key1Shifted and the data bytes follow the same pattern
                    // with 8 and 16.
                    int key2Shifted = key2 * (~key2 & 0x10000);
                    int keyUpper = CombineArith.combine(key2Shifted, keyTopWord, -1 - key2Shifted | -1 - keyTopWord);
                    int idx1 = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                    int key1 = keyBuf[idx1] & 0xff;
                    int key1Shifted = key1 * (~key1 & 0x100);
                    int keyHigh = key1Shifted - 1 - (~keyUpper | key1Shifted);
                    int key0 = keyBuf[offset] & 0xff;
                    int keyWord = ~((key0 | (~keyHigh | 0xd2faa664)) - (keyHigh & 0xd2faa664 | key0));
                    byte dataTop = (byte) data[idx3];
                    int dataTopWord = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                    int data2 = data[idx2] & 0xff;
                    int data1 = data[idx1] & 0xff;
                    int data1Shifted = data1 * (~data1 & 0x100);
                    int data0 = data[offset] & 0xff;
                    int data2Shifted = data2 * (~data2 & 0x10000);
                    double d = keyWord;
                    // Both NaN comparisons are false, so the shift amount is 1 >>> 31, which is
                    // zero.
                    int keyShifted = keyWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
                    int dataMix = -659933419 - (dataTopWord & 2 | 1983400305 - dataTopWord);
                    int dataMix2 = (dataMix ^ ~data2Shifted) + (dataMix | data2Shifted) * 2 + 1;
                    // (a ^ b) + 2 * (a & b) equals a + b, so dataMix3 is dataMix2 plus data0.
                    int dataMix3 = (dataMix2 ^ data0) + (dataMix2 & data0) * 2;
                    int dataWord = (dataMix3 | data1Shifted) - (0x8249843b & ~data1Shifted & dataMix3) + ((data1Shifted | 0x8249843b) & dataMix3);
                    int result = WordArith.merge(keyShifted | dataWord, keyShifted, dataWord);
                    // The four result bytes go back little-endian into the same positions they
                    // came from.
                    data[offset] = (byte) result;
                    data[idx1] = (byte) (result >>> 8);
                    data[idx2] = (byte) (result >>> 16);
                    data[idx3] = (byte) (result >>> 24);
                    // Adds four to offset, since a sum is XOR plus twice AND.
                    offset = (offset ^ 4) + (offset & 4) * 2;
                    int length = data.length;
                    int negRem = 0 - data.length % 4;
                    long position = offset;
                    // Reduces to length + negRem, that is length - length % 4; a 14-byte array
                    // gives 12.
                    long limit = (length | negRem) * 2 - (length ^ negRem);
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = -1515449616;
                    } else {
                        state = 935800592;
                    }
                    if (below != 0) {
                        continue;
                    }
                    state = -10521562;
                    continue;
                }
                case 1429728656: {
                    // Bytes left after the last full group, 0 to 3.
                    remainder = data.length % 4;
                    long rem = remainder;
                    long one = 1;
                    int less = (rem < one ? -1 : rem == one ? 0 : 1) >>> 31 & 1;
                    if (less == 0) {
                        state = 935800592;
                    }
                    if (less != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                case 1870596681:
                    // we're finished!
                    return;
                case 1879000533: {
                    int length = data.length;
                    int neg = 0 - tail;
                    int pos = 0 - neg;
                    int combined = pos | length;
                    int dataLength = data.length;
                    // Each index in this step reduces to data.length - tail.
                    byte b = data[(pos ^ dataLength) - (~dataLength & pos) * 2];
                    int sameLength = data.length;
                    byte keyByte = keyBuf[(neg | sameLength) * 2 - (sameLength ^ neg)];
                    // ~k + 2 * (k | 1) equals k ^ 1, so the stored byte is keyByte XOR b.
                    data[combined - pos * 2 + (length ^ pos ^ combined)] = (byte) ((byte) ~keyByte
                            + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ b ^ 1);
                    // ~tail + 2 * tail is tail - 1; tail 2 gives 1.
                    remainder = ~tail + tail * 2;
                    long current = tail;
                    long two = 2;
                    int less = (current < two ? -1 : current == two ? 0 : 1) >>> 31 & 1;
                    if (less == 0) {
                        state = 935800592;
                    }
                    if (less != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                default:
                    break;
            }
            // Reached only from the key-byte step and the default case, the two that break rather
            // than continue.
            state = 935800592;
        }
    }
}
