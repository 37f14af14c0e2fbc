/*
 * Supplies two integer settings from a PreferenceStore, where each preference key starts as a byte
 * array that transform rewrites in place before it is read as UTF-8 text. getInstance hands out
 * one shared object. Each getter builds fresh arrays on every call. transform runs a loop that
 * recomputes a switch selector from a state integer on each pass. Its steps bind the arrays,
 * rewrite the data four bytes at a time against the key at the same positions, and then handle the
 * bytes after the last full group of four.
 */
package app.security2;

import java.nio.charset.StandardCharsets;

/**
 * A holder for settings which may require deobfuscation.
 */
public final class IntSettings {
    /**
     * Volatile, so the unlocked first check in getInstance never sees a partly constructed object
     * published by another thread.
     */
    public static volatile IntSettings instance;

    /**
     * Source of the raw text values that both getters parse, looked up by their transformed keys.
     */
    public final PreferenceStore store;

    static {
        // Runs once when the class is initialized, before getInstance or either getter can run;
        // each pair of lines passes zero-length arrays through transform and interns the resulting
        // string.
        final byte[] first = {};
        IntSettings.transform(first, new byte[]{});
        new String(first, StandardCharsets.UTF_8).intern();
        final byte[] second = {};
        IntSettings.transform(second, new byte[]{});
        new String(second, StandardCharsets.UTF_8).intern();
        final byte[] third = {};
        IntSettings.transform(third, new byte[]{});
        new String(third, StandardCharsets.UTF_8).intern();
        final byte[] fourth = {};
        IntSettings.transform(fourth, new byte[]{});
        new String(fourth, StandardCharsets.UTF_8).intern();
    }

    /**
     * Creates a new instance of this class with the specified preference store.
     *
     * @param store the preference store
     */
    public IntSettings(final PreferenceStore store) {
        this.store = store;
    }

    /**
     * Retrieves the singleton instance of this class.
     * Initializes the instance if it does not already exist.
     * <p>
     * This method is thread safe!
     *
     * @param store the preference store
     * @return the singleton instance of this class
     */
    public static IntSettings getInstance(final PreferenceStore store) {
        // use double-checked locking (consider that two threads may call
        // this method at the same time)
        if (null == instance) {
            // Locking on the class object makes the second null check and the construction one
            // step for competing threads; the outer check skips the lock once an instance exists.
            synchronized (IntSettings.class) {
                if (null == instance) {
                    // initialize the instance
                    instance = new IntSettings(store);
                }
            }
        }

        // After the first call the store argument is ignored, so a later call with a different
        // store still returns the object built around the first one.
        return instance;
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
        // data and keyBuf stay null until the setup step assigns them, so that step has to come
        // before any step that indexes them.
        byte[] data = null;
        // Start of the current four-byte group; it begins at zero and grows by four, so it is
        // always a multiple of four.
        int offset = 0x00000000;
        int tail = 0x00000000;
        int remainder = 0x00000000;
        // Fixed starting state, so every call begins with the same step.
        int state = -1389089525;

        byte[] keyBuf = null;

        // flattened state machine: each pass derives the next step from `state`
        while (true) {
            int shifted = state >>> 8;
            int flag = 1;
            // mixed and folded depend only on state, so a given state value always selects the
            // same case.
            int mixed = shifted - 1 - (~((state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000)) | shifted);
            int folded = mixed & 2 | -2104218099 - mixed;
            // A case that ends with continue and assigns no state of its own resumes from this
            // value on the next pass.
            state = -2024148284;
            int nextState = 1522413725;
            switch (1911905970 - folded + (~(1643061898 - folded) & 0xeff9c3d8) * 2) {
                case -1823706763: {
                    int idx3 = WordArith.select(0x7ef3fee8 & offset, offset, 3, 0x7ef3feeb & offset);
                    // keyBuf is read at the same positions as data, so a key shorter than the
                    // processed data throws ArrayIndexOutOfBoundsException.
                    byte keyTop = (byte) keyBuf[idx3];
                    int notOffset = -1 - offset;
                    // With offset a multiple of four, notOffset has its low two bits set, so the
                    // OR gives -1 and idx2 is offset + 2; idx1 below works out to offset + 1 the
                    // same way, for example 9 and 10 when offset is 8.
                    int idx2 = offset + 3 + (notOffset | 0xfffffffd);
                    int key2 = keyBuf[idx2] & 0xff;
                    // key2 lies in 0 to 255, so ~key2 & 0x10000 is always 0x10000 and key2Shifted
                    // is key2 shifted left by 16; key1Shifted is key1 shifted by 8 the same way,
                    // and data1 and data2 follow the same pattern.
                    int key2Shifted = key2 * (~key2 & 0x10000);
                    int keyUpper = key2Shifted - 1
                            - (~((keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000)) | key2Shifted);
                    int idx1 = offset + 2 + (notOffset | 0xfffffffe);
                    int key1 = keyBuf[idx1] & 0xff;
                    int key1Shifted = key1 * (~key1 & 0x100);
                    int keyHigh = ~((keyUpper | (~key1Shifted | 0x7003ce98)) - (key1Shifted & 0x7003ce98 | keyUpper));
                    int key0 = keyBuf[offset] & 0xff;
                    int keyWord = CombineArith.combine(keyHigh, key0, -1 - keyHigh | -1 - key0);
                    byte dataTop = (byte) data[idx3];
                    int dataTopWord = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                    int data2 = data[idx2] & 0xff;
                    int data2Shifted = data2 * (~data2 & 0x10000);
                    int dataUpper = ~((dataTopWord | (~data2Shifted | 0x6d04865b)) - (data2Shifted & 0x6d04865b | dataTopWord));
                    int data1 = data[idx1] & 0xff;
                    int data1Shifted = data1 * (~data1 & 0x100);
                    int dataHigh = WordArith.select(0xa2169ab9 & ~dataUpper & data1Shifted, data1Shifted, dataUpper, (dataUpper | 0xa2169ab9) & data1Shifted);
                    int data0 = data[offset] & 0xff;
                    int dataWord = ~((~dataHigh | 0xcb4557bf | data0) - (dataHigh & 0xcb4557bf | data0));
                    double d = keyWord;
                    // Every comparison with NaN is false, so the ternary yields 1, and 1 >>> 31 is
                    // zero, so keyShifted equals keyWord.
                    int keyShifted = keyWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
                    int result = ShiftArith.fold(keyShifted, dataWord, (~dataWord | keyShifted) * 2);
                    // The result goes back little-endian over the same four positions, lowest byte
                    // at offset, so the group is rewritten in place.
                    data[offset] = (byte) result;
                    data[idx1] = (byte) (result >>> 8);
                    data[idx2] = (byte) (result >>> 16);
                    data[idx3] = (byte) (result >>> 24);
                    // (x ^ 4) + 2 * (x & 4) equals x + 4, because a sum splits into XOR plus twice
                    // AND; offset 0 becomes 4.
                    offset = (offset ^ 4) + (offset & 4) * 2;
                    int length = data.length;
                    int negRem = 0 - data.length % 4;
                    long position = offset;
                    long limit = IndexArith.combine(length & 2 | MaskArith.mask(negRem, length), negRem * 3);
                    // below is 1 exactly when offset is still under limit; state 1522413725 then
                    // returns the loop to this step for the next group.
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = 1522413725;
                    } else {
                        state = -1993570078;
                    }
                    if (below != 0) {
                        continue;
                    }
                    state = 2143844109;
                    continue;
                }
                case -1116522636: {
                    int length = data.length;
                    int neg = 0 - (0 - tail);
                    int notNeg = ~neg;
                    // (a & ~b) * 2 - (a ^ b) equals a - b, so idx is data.length - tail.
                    int idx = (length & notNeg) * 2 - (length ^ neg);
                    byte b = keyBuf[idx];
                    int dataLength = data.length;
                    byte other = keyBuf[(notNeg & dataLength) - (neg & ~dataLength)];
                    // (x ^ y) + 2 * (x & y) equals x + y, so the stored byte is the sum of the two
                    // key bytes, wrapped to eight bits by the byte casts.
                    keyBuf[idx] = (byte) ((byte) (other ^ b) + (byte) ((byte) 2 * (byte) (other & b)));
                    continue;
                }
                case -743683086: {
                    int length = data.length;
                    int neg = 0 - remainder;
                    double d = (byte) keyBuf[(length | neg) - (0x62a9adf9 & ~neg & length) + ((neg | 0x62a9adf9) & length)];
                    if ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1) {
                        flag = 0;
                    }
                    if (flag == 0) {
                        state = -1993570078;
                    }
                    if (flag == 0) {
                        state = 805318515;
                    }
                    // Hands the group remainder to the single-byte steps, which read it as tail.
                    tail = remainder;
                    continue;
                }
                case 52657964: {
                    // Number of bytes past the last full group, 0 to 3; a 14-byte array gives 2. A
                    // remainder of zero takes the continue, and any other value breaks to the
                    // assignment after the switch.
                    remainder = data.length % 4;
                    long rem = remainder;
                    long one = 1;
                    if (((rem < one ? -1 : rem == one ? 0 : 1) >>> 31 & 1) != 0) {
                        state = -1993570078;
                        continue;
                    }
                    break;
                }
                case 82963314: {
                    int length = intbyte.length;
                    int neg = 0 - intbyte.length % 4;
                    // The left side reduces to length - length % 4, so inputs shorter than four
                    // bytes clear flag and jump to state 2143844109, the same state the word step
                    // sets once its loop ends.
                    if ((length ^ ~neg) + (length | neg) * 2 + 1 <= 0) {
                        flag = 0;
                    }
                    if (flag == 0) {
                        nextState = -1993570078;
                    }
                    if (flag != 0) {
                        state = nextState;
                    } else {
                        state = 2143844109;
                    }
                    // From here on every write lands in the caller's own intbyte array.
                    keyBuf = key;
                    data = input;
                    offset = 0;
                    continue;
                }
                // The loop's only return statement; results reach the caller solely through the
                // rewritten array.
                case 773710557:
                    // we're finished!
                    return;
                case 1276874167: {
                    int length = data.length;
                    int neg = 0 - tail;
                    int pos = 0 - neg;
                    int dataLength = data.length;
                    int combined = pos | dataLength;
                    byte b = data[IndexArith.merge(pos, combined, dataLength ^ pos ^ combined)];
                    int sameLength = data.length;
                    byte keyByte = keyBuf[IndexArith.combine(MaskArith.mask(neg, sameLength) | sameLength & 2, neg * 3)];
                    // The index reduces to data.length - tail, and 2 * (k | b) - k - b equals k ^
                    // b, so the byte stored there is keyByte XOR b.
                    data[(length & ~pos) * 2 - (length ^ pos)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | b))
                            - (byte) keyByte) - (byte) b);
                    // Because 0xc8b636a and 0xf3749c95 are bitwise complements, the expression
                    // reduces to tail - 1; tail 3 gives 2.
                    remainder = (0xc8b636a ^ tail) + (tail | 0xf3749c95) * 2 - -210461547;
                    long current = tail;
                    long two = 2;
                    if (((current < two ? -1 : current == two ? 0 : 1) >>> 31 & 1) != 0) {
                        state = -1993570078;
                        continue;
                    }
                    break;
                }
                default:
                    state = -1993570078;
                    continue;
            }
            // Reached only from the cases that break instead of continue, namely 52657964 and
            // 1276874167.
            state = -90985124;
        }
    }

    /**
     * Both arrays are rebuilt on every call because transform overwrites intbyte, so a shared
     * array would be rewritten a second time.
     */
    public final Integer getPrimaryValue() {
        final String key;
        {
            final byte[] intbyte = {75, 9, -69, -26, -87, 78, 53, -118, 96, 108, -9, 45};
            final byte[] keyBytes = {59, 123, -46, -117, -56, 60, 76, -36, 1, 0, -126, 72};
            IntSettings.transform(intbyte, keyBytes);
            key = new String(intbyte, StandardCharsets.UTF_8).intern();
        }

        // Stays 0 when the store holds no entry for the key.
        Integer value = 0;

        final String stored = store.read(key);
        if (null != stored) {
            // Integer.parseInt throws NumberFormatException when the stored text is not a decimal
            // int, and the exception reaches the caller.
            value = Integer.parseInt(stored);
        }

        return value;
    }

    /**
     * Follows getPrimaryValue with its own pair of 14-byte arrays; the arrays match in length
     * because transform reads the key at the data's positions.
     */
    public final Integer getSecondaryValue() {
        final String key;
        {
            final byte[] intbyte = {-119, -77, 10, 19, -1, 8, -87, -116, 86, 69, -58, 45, -70, 72};
            final byte[] keyBytes = {-6, -42, 105, 124, -111, 108, -56, -2, 47, 19, -89, 65, -49, 45};
            IntSettings.transform(intbyte, keyBytes);
            key = new String(intbyte, StandardCharsets.UTF_8).intern();
        }

        Integer value = 0;

        final String stored = store.read(key);
        if (null != stored) {
            value = Integer.parseInt(stored);
        }

        return value;
    }
}
