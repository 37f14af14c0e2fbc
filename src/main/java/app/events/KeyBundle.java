/*
 * Holds a tagged set of key aliases together with label, digest, key, hint, matrix and salt
 * arrays, and provides a static transform that rewrites a byte array in place using a key array.
 * The copying constructor accepts a source only when its tag is non-null and every alias is Base64
 * text for 32 bytes. Every error message is built by running decrypt over a byte array and reading
 * the result as UTF-8. decrypt runs a loop in which an int state picks the next step: load the
 * inputs, combine whole four-byte words, then handle the one to three leftover bytes.
 */
package app.events;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.security2.BiometricUtils;
import app.security2.IndexMath;
import app.security2.OffsetMath;
import app.security2.QueryBase;
import app.security2.BitOps;

/**
 * Fields are public. Only tag and keyAliases are final, so holders can replace the label, the
 * arrays and the valid flag after construction.
 */
public final class KeyBundle {
    public boolean valid;
    public final String tag;
    public final String[] keyAliases;
    public String label;
    public String[] digests;
    public String[] keys;
    public String[] hints;
    public String[][] matrix;
    public String[] salts;

    /**
     * Performs no checks on tag or keyAliases and always marks the bundle valid.
     */
    public KeyBundle(String tag, String[] keyAliases) {
        valid = true;
        this.tag = tag;
        this.keyAliases = keyAliases;
    }

    /**
     * Nothing is assigned until every check on other passes. A null tag or an empty alias array
     * ends in IllegalArgumentException, and a null alias array fails on its length read.
     */
    public KeyBundle(KeyBundle other) {
        String tag = other.tag;
        if (tag != null) {
            String[] aliases = other.keyAliases;
            if (aliases.length != 0) {
                int length = aliases.length;
                int index = 0;
                // Each alias must be the Base64 form of exactly 32 bytes.
                while (index < length) {
                    String alias = aliases[index];
                    try {
                        // NO_WRAP decoding of text that is not valid Base64 throws
                        // IllegalArgumentException, which the catch turns into a message that
                        // contains the alias.
                        if (Base64.decode(alias, Base64.NO_WRAP).length == 32) {
                            index++;
                            continue;
                        }
                        // A wrong decoded length throws here, and the catch below also catches
                        // that exception, so callers receive the rethrown one with this one as its
                        // cause.
                        byte[] prefixBytes = {};
                        decrypt(prefixBytes, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        String prefix = new String(prefixBytes, charset).intern();
                        byte[] suffixBytes = {};
                        decrypt(suffixBytes, new byte[]{});
                        String message = prefix + alias + new String(suffixBytes, charset).intern();
                        throw new IllegalArgumentException(message);
                    } catch (IllegalArgumentException e) {
                        byte[] prefixBytes = {};
                        decrypt(prefixBytes, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        String prefix = new String(prefixBytes, charset).intern();
                        byte[] suffixBytes = {};
                        decrypt(suffixBytes, new byte[]{});
                        String message = prefix + alias + new String(suffixBytes, charset).intern();
                        throw new IllegalArgumentException(message, e);
                    }
                }
                // The arrays are assigned by reference, so this bundle and other share them and a
                // change made through either shows in both. valid is copied from other rather than
                // reset.
                this.tag = tag;
                this.keyAliases = aliases;
                label = other.label;
                digests = other.digests;
                this.keys = other.keys;
                hints = other.hints;
                matrix = other.matrix;
                salts = other.salts;
                this.valid = other.valid;
                return;
            }
            // Reached when the alias array is empty.
            byte[] messageBytes = {};
            decrypt(messageBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            String message = new String(messageBytes, charset).intern();
            throw new IllegalArgumentException(message);
        }
        // Reached when other.tag is null.
        byte[] messageBytes = {};
        decrypt(messageBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String message = new String(messageBytes, charset).intern();
        throw new IllegalArgumentException(message);
    }

    // Transforms data in place using key, four bytes at a time and then the remaining tail bytes.
    public static void decrypt(byte[] data, byte[] key) {
        // key is indexed with positions derived from data.length, so it needs at least as many
        // bytes as data, or an index read fails.
        byte[] source = data;
        byte[] buffer = null;
        int pos = 0;
        int tail = 0;
        int nextTail = 0;
        // Each pass folds state into stateKey, and the switch expression turns that into a case
        // label. Changing any constant here reroutes the whole sequence of steps.
        int state = -1389089525;
        byte[] keyBytes = null;
        while (true) {
            int shifted = state >>> 8;
            int flag = 1;
            int stateMix = shifted - 1 - (~((state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000)) | shifted);
            int stateKey = stateMix & 2 | -2104218099 - stateMix;
            // This is the next state for any case that continues without assigning its own, such
            // as the key-doubling step.
            state = -2024148284;
            int nextState = 1522413725;
            switch (1911905970 - stateKey + (~(1643061898 - stateKey) & 0xeff9c3d8) * 2) {
                case -1823706763:
                    {
                        // The word step reads four key bytes and four data bytes at pos as
                        // little-endian ints: pos is byte 0, lowIndex byte 1, midIndex byte 2 and
                        // hiIndex byte 3.
                        int hiIndex = BiometricUtils.combine(0x7ef3fee8 & pos, pos, 3, 0x7ef3feeb & pos);
                        byte keyHi = (byte) keyBytes[hiIndex];
                        int notPos = -1 - pos;
                        // ~pos | 0xfffffffd is -1 when bit 1 of pos is clear, so for a multiple of
                        // four midIndex is pos + 2, and lowIndex below is pos + 1 in the same way.
                        // Example: pos 8 gives notPos -9, -9 | 0xfffffffd is -1, so midIndex is
                        // 10.
                        int midIndex = pos + 3 + (notPos | 0xfffffffd);
                        int keyMid = keyBytes[midIndex] & 0xff;
                        int keyMidShifted = keyMid * (~keyMid & 0x10000);
                        int keyHighPart = keyMidShifted - 1
                                - (~((keyHi & 0x1000000) * (keyHi | 0x1000000) + (keyHi & 0xfeffffff) * (~keyHi & 0x1000000)) | keyMidShifted);
                        int lowIndex = pos + 2 + (notPos | 0xfffffffe);
                        int keyLow = keyBytes[lowIndex] & 0xff;
                        int keyLowShifted = keyLow * (~keyLow & 0x100);
                        int keyUpperPart = ~((keyHighPart | (~keyLowShifted | 0x7003ce98)) - (keyLowShifted & 0x7003ce98 | keyHighPart));
                        int keyFirst = keyBytes[pos] & 0xff;
                        int keyWord = BitOps.merge(keyUpperPart, keyFirst, -1 - keyUpperPart | -1 - keyFirst);
                        byte dataHi = (byte) buffer[hiIndex];
                        int dataHiShifted = (dataHi & 0x1000000) * (dataHi | 0x1000000) + (0xfeffffff & dataHi) * (~dataHi & 0x1000000);
                        int dataMid = buffer[midIndex] & 0xff;
                        int dataMidShifted = dataMid * (~dataMid & 0x10000);
                        int dataHighPart = ~((dataHiShifted | (~dataMidShifted | 0x6d04865b)) - (dataMidShifted & 0x6d04865b | dataHiShifted));
                        int dataLow = buffer[lowIndex] & 0xff;
                        int dataLowShifted = dataLow * (~dataLow & 0x100);
                        int dataUpperPart = BiometricUtils.combine(0xa2169ab9 & ~dataHighPart & dataLowShifted, dataLowShifted, dataHighPart, (dataHighPart | 0xa2169ab9) & dataLowShifted);
                        int dataFirst = buffer[pos] & 0xff;
                        int dataWord = ~((~dataUpperPart | 0xcb4557bf | dataFirst) - (dataUpperPart & 0xcb4557bf | dataFirst));
                        double keyWordAsDouble = keyWord;
                        // Any comparison with NaN is false, so the ternary yields 1, its top bit
                        // is 0, and keyWord is shifted by zero places.
                        int keyWordShifted = keyWord << ((keyWordAsDouble < Double.NaN ? -1 : keyWordAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        int word = QueryBase.offsetDifference(keyWordShifted, dataWord, (~dataWord | keyWordShifted) * 2);
                        // The result goes back into the same four positions, lowest byte first, so
                        // the caller's array holds the output.
                        buffer[pos] = (byte) word;
                        buffer[lowIndex] = (byte) (word >>> 8);
                        buffer[midIndex] = (byte) (word >>> 16);
                        buffer[hiIndex] = (byte) (word >>> 24);
                        // This equals pos + 4 for any pos. With bit 2 clear the XOR adds 4; with
                        // it set the XOR subtracts 4 and the doubled term adds 8. Example: 12
                        // gives 8 + 8, which is 16.
                        pos = (pos ^ 4) + (pos & 4) * 2;
                        int length = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long current = pos;
                        long limit = IndexMath.sum(length & 2 | OffsetMath.blend(negRemainder, length), negRemainder * 3);
                        // more is 1 while pos is below limit and chooses between the two next
                        // states that follow.
                        int more = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = 1522413725;
                        } else {
                            state = -1993570078;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = 2143844109;
                        continue;
                    }
                case -1116522636:
                    {
                        int length = buffer.length;
                        int offset = 0 - (0 - tail);
                        int notOffset = ~offset;
                        // (length & ~offset) * 2 - (length ^ offset) equals length - offset, and
                        // the index of other reduces to the same value, so both names refer to one
                        // key byte. Example: length 10 with tail 2 gives index 8.
                        int target = (length & notOffset) * 2 - (length ^ offset);
                        byte current = keyBytes[target];
                        int otherLength = buffer.length;
                        byte other = keyBytes[(notOffset & otherLength) - (offset & ~otherLength)];
                        // XOR plus twice the AND is addition, so the key byte is doubled and
                        // truncated to eight bits. Example: 0x81 becomes 0x02.
                        keyBytes[target] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        continue;
                    }
                case -743683086:
                    {
                        int length = buffer.length;
                        int negTail = 0 - nextTail;
                        // A NaN comparison is false, so flag keeps 1. The countdown value from the
                        // tail-byte step is then moved into tail.
                        double value = (byte) keyBytes[(length | negTail) - (0x62a9adf9 & ~negTail & length) + ((negTail | 0x62a9adf9) & length)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = -1993570078;
                        }
                        if (flag == 0) {
                            state = 805318515;
                        }
                        tail = nextTail;
                        continue;
                    }
                case 52657964:
                    {
                        // This is the number of bytes left after the whole words. A length of 10
                        // gives 2, and a length of 8 gives 0, which the test below sends down the
                        // branch for no tail.
                        nextTail = buffer.length % 4;
                        long remainder = nextTail;
                        long one = 1;
                        if (((remainder < one ? -1 : remainder == one ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -1993570078;
                            continue;
                        }
                        break;
                    }
                case 82963314:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        // The left side reduces to length + negRemainder, which is length rounded
                        // down to a multiple of four. When that is zero, for example with length
                        // 3, flag becomes 0 and a different next state is chosen so no word is
                        // processed.
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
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
                        // Binds the working arrays and resets pos, so the word step starts at byte
                        // 0 on every call.
                        keyBytes = key;
                        buffer = source;
                        pos = 0;
                        continue;
                    }
                case 773710557:
                    // The sole return. The loop otherwise keeps running until state maps to this
                    // label.
                    return;
                case 1276874167:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tail;
                        int tailOffset = 0 - negTail;
                        int otherLength = buffer.length;
                        int combined = tailOffset | otherLength;
                        byte dataByte = buffer[IndexMath.combine(tailOffset, combined, otherLength ^ tailOffset ^ combined)];
                        int thirdLength = buffer.length;
                        byte keyByte = keyBytes[IndexMath.sum(OffsetMath.blend(negTail, thirdLength) | thirdLength & 2, negTail * 3)];
                        // The target index (length & ~tail) * 2 - (length ^ tail) reduces to
                        // length - tail, and 2 * (k | d) - k - d equals k ^ d, so one key byte is
                        // XORed into one data byte. Example: tail 2 in a 10-byte buffer writes
                        // index 8.
                        buffer[(length & ~tailOffset) * 2 - (length ^ tailOffset)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte))
                                - (byte) keyByte) - (byte) dataByte);
                        // 0xf3749c95 is the complement of 0xc8b636a, so the expression equals tail
                        // - 1: tail 0 gives -1 and tail 1 gives 0. The test below branches once
                        // the current tail is under 2.
                        nextTail = (0xc8b636a ^ tail) + (tail | 0xf3749c95) * 2 - -210461547;
                        long current = tail;
                        long two = 2;
                        if (((current < two ? -1 : current == two ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -1993570078;
                            continue;
                        }
                        break;
                    }
                // A key that matches no case resets state and runs the loop again.
                default:
                    state = -1993570078;
                    continue;
            }
            // Cases that break rather than continue land here and all take this same next state.
            state = -90985124;
        }
    }
}
