/*
 * Holds nine nullable strings set once by the constructor, and counts how many of the first eight
 * are non-null after a bit mask has cleared some of them. The static method decodeBytes rewrites a
 * data array in place, four bytes at a time and then byte by byte for the tail, using a key array
 * that it also modifies. Its control flow is a loop that keeps an integer state, derives a case
 * selector from it on each pass, and lets each case pick the next state. The static initializer
 * runs decodeBytes and interns the resulting strings once, when the class is initialized, before
 * any instance is built.
 */
package app.security2;

import java.nio.charset.StandardCharsets;

public class NullableStringHolder {

    /**
     * Holds the argument or null, so it can be null even when a non-null string was passed and bit
     * 0 of the mask was set.
     */
    public final String firstValue;

    public final String secondValue;

    public final String thirdValue;

    public final String fourthValue;

    public final String fifthValue;

    public final String sixthValue;

    public final String seventhValue;

    public final String eighthValue;

    /**
     * No mask bit clears this value, and it is not included in nonNullCount.
     */
    public final String ninthValue;

    public int counter = 0;

    /**
     * Ranges from 0 to 8 and is fixed at construction.
     */
    public final int nonNullCount;

    // Transforms data in place, mixing in the bytes of key.
    public static void decodeBytes(byte[] data, byte[] key) {
        // The source starts out as the data array itself, so every write lands in the caller's
        // array. keyBytes and currentBuffer stay null until the setup case assigns them, and the
        // cases that index them depend on that case having run first.
        byte[] source = data;
        byte[] keyBytes = null;
        int state = -1003175592;
        int remainder = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] currentBuffer = null;
        while (true) {
            // The selector is derived from state by bit arithmetic only, with no input from the
            // arrays.
            int stateMix = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateHigh = state >>> 8;
            int folded = ~((~stateHigh | 0xbeb383ec | stateMix) - (stateHigh & 0xbeb383ec | stateMix));
            int selector = -1171264002 - (folded & 2 | -130029571 - folded);
            int hasData = 1;
            // State is overwritten before each switch, so a case that continues without assigning
            // state carries this value into the next pass.
            state = -1216566512;
            // A case that breaks, or an unmatched selector, reaches the assignment after the
            // switch.
            switch (0xbdd888e4 ^ ~selector + (selector | 1) * 2) {
                case -1922532006:
                    {
                        int length = currentBuffer.length;
                        int negRemainder = 0 - remainder;
                        double probe = (byte) keyBytes[IndexOps.sum(length & 2 | BiometricUtils.mixIndex(negRemainder, length), negRemainder * 3)];
                        // Any comparison with NaN is false, so the ternary yields 1 and this
                        // always picks 935800592.
                        state = (probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                        tailIndex = remainder;
                        continue;
                    }
                case -1486048729:
                    {
                        int length = data.length;
                        // The expression reduces to data.length % 4, and the test below reduces to
                        // length minus that remainder. For length 6 that is 4, so hasData stays 1.
                        // For length 3 it is 0, so hasData becomes 0.
                        int padding = 0 - (0 - data.length % 4);
                        if ((length & ~padding) - (~length & padding) <= 0) {
                            hasData = 0;
                        }
                        // The key is used directly, not copied, so the key-modifying case changes
                        // the caller's key array.
                        keyBytes = key;
                        currentBuffer = source;
                        offset = 0;
                        // A non-zero hasData selects -1515449616, and zero selects -10521562.
                        state = hasData != 0 ? hasData != 0 ? -1515449616 : 935800592 : -10521562;
                        continue;
                    }
                case -497756741:
                    {
                        int length = currentBuffer.length;
                        int negTail = 0 - tailIndex;
                        // This reduces to length - tailIndex.
                        int target = (length | negTail) * 2 - (length ^ negTail);
                        byte current = keyBytes[target];
                        int bufferLength = currentBuffer.length;
                        byte other = keyBytes[(negTail | bufferLength) - (0x45569591 & ~negTail & bufferLength) + ((negTail | 0x45569591) & bufferLength)];
                        // Using ~(a^b) = -(a^b) - 1, the expression reduces to other + current,
                        // kept to a byte. For example, 3 and 5 store 8, and 200 and 100 wrap to
                        // 44.
                        keyBytes[target] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                        break;
                    }
                case 256719606:
                    {
                        // The three extra indices are derived from offset by masks. The block
                        // reads the same four positions from both the key and the buffer.
                        int byte3Index = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[byte3Index];
                        int keyTopShifted = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int offsetPlusTwo = offset + 2;
                        int byte2Index = offsetPlusTwo - (offset & 2);
                        int keyByte2 = keyBytes[byte2Index] & 0xff;
                        int keyByte2Shifted = keyByte2 * (~keyByte2 & 0x10000);
                        int keyPartial = BitOps.merge(keyByte2Shifted, keyTopShifted, -1 - keyByte2Shifted | -1 - keyTopShifted);
                        int byte1Index = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                        int keyByte1 = keyBytes[byte1Index] & 0xff;
                        int keyByte1Shifted = keyByte1 * (~keyByte1 & 0x100);
                        int keyPartial2 = keyByte1Shifted - 1 - (~keyPartial | keyByte1Shifted);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyPartial2 | 0xd2faa664)) - (keyPartial2 & 0xd2faa664 | keyByte0));
                        byte dataTop = (byte) currentBuffer[byte3Index];
                        int dataTopShifted = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataByte2 = currentBuffer[byte2Index] & 0xff;
                        int dataByte1 = currentBuffer[byte1Index] & 0xff;
                        int dataByte1Shifted = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = currentBuffer[offset] & 0xff;
                        int dataByte2Shifted = dataByte2 * (~dataByte2 & 0x10000);
                        double keyWordValue = keyWord;
                        // The NaN comparison gives 1, and 1 >>> 31 is 0, so shiftedKey equals
                        // keyWord.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        int dataPartial = -659933419 - (dataTopShifted & 2 | 1983400305 - dataTopShifted);
                        int dataPartial2 = (dataPartial ^ ~dataByte2Shifted) + (dataPartial | dataByte2Shifted) * 2 + 1;
                        int dataPartial3 = (dataPartial2 ^ dataByte0) + (dataPartial2 & dataByte0) * 2;
                        int dataWord = (dataPartial3 | dataByte1Shifted) - (0x8249843b & ~dataByte1Shifted & dataPartial3) + ((dataByte1Shifted | 0x8249843b) & dataPartial3);
                        int mixed = MixOps.blend(shiftedKey | dataWord, shiftedKey, dataWord);
                        // The blended word is written back with its lowest byte at offset and the
                        // highest at byte3Index.
                        currentBuffer[offset] = (byte) mixed;
                        currentBuffer[byte1Index] = (byte) (mixed >>> 8);
                        currentBuffer[byte2Index] = (byte) (mixed >>> 16);
                        currentBuffer[byte3Index] = (byte) (mixed >>> 24);
                        // Since a + b = (a ^ b) + 2(a & b), this advances offset by 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = currentBuffer.length;
                        int negRemainder = 0 - currentBuffer.length % 4;
                        long position = offset;
                        // The limit reduces to length - length % 4. For length 10 it is 8, so
                        // words at offsets 0 and 4 are processed and the loop leaves with offset
                        // 8.
                        long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                        int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // The tail length is 0 to 3 bytes past the last full word.
                        remainder = currentBuffer.length % 4;
                        long position = remainder;
                        long limit = 1;
                        // belowOne is set only when remainder is 0, that is, when no tail is left
                        // to process.
                        int belowOne = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (belowOne == 0) {
                            state = 935800592;
                        }
                        if (belowOne != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        int length = currentBuffer.length;
                        int negTail = 0 - tailIndex;
                        int tail = 0 - negTail;
                        int combined = tail | length;
                        int bufferLength = currentBuffer.length;
                        // Both this index and the key index reduce to length - tailIndex, so each
                        // tail byte pairs with the key byte at the same position.
                        byte dataByte = currentBuffer[(tail ^ bufferLength) - (~bufferLength & tail) * 2];
                        int keyLength = currentBuffer.length;
                        byte keyByte = keyBytes[(negTail | keyLength) * 2 - (keyLength ^ negTail)];
                        // For any k, ~k + 2(k | 1) equals k ^ 1, and the trailing ^ 1 cancels it,
                        // so the stored byte is keyByte ^ dataByte. For example, k = 6 gives -7 +
                        // 14 = 7 = 6 ^ 1.
                        currentBuffer[combined - tail * 2 + (length ^ tail ^ combined)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                        // This reduces to tailIndex - 1, so the next tail position comes one step
                        // closer to the end.
                        remainder = ~tailIndex + tailIndex * 2;
                        long position = tailIndex;
                        long limit = 2;
                        // belowTwo is set when tailIndex is 0 or 1.
                        int belowTwo = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (belowTwo == 0) {
                            state = 935800592;
                        }
                        if (belowTwo != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                default:
                    break;
            }
            state = 935800592;
        }
    }

    static {
        // Each call rewrites its array in place, and the array is then read as UTF-8 and interned.
        // The one named array shows the order: the transform first, then the conversion of that
        // same array.
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        byte[] encoded = {};
        decodeBytes(encoded, new byte[]{});
        new String(encoded, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
        decodeBytes(new byte[]{}, new byte[]{});
        new String(new byte[]{}, StandardCharsets.UTF_8).intern();
    }

    // Each of the low eight bits of nullMask resets the matching value to null.
    public NullableStringHolder(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, String seventhValue, String eighthValue, String ninthValue, int nullMask) {
        // Bits 0 to 7 clear the first eight values in order, and higher bits are ignored. For
        // example, nullMask 5 sets bits 0 and 2, which clears the first and third values.
        if ((nullMask & 1) != 0) {
            firstValue = null;
        }
        if ((nullMask & 2) != 0) {
            secondValue = null;
        }
        if ((nullMask & 4) != 0) {
            thirdValue = null;
        }
        if ((nullMask & 8) != 0) {
            fourthValue = null;
        }
        if ((nullMask & 16) != 0) {
            fifthValue = null;
        }
        if ((nullMask & 32) != 0) {
            sixthValue = null;
        }
        if ((nullMask & 64) != 0) {
            seventhValue = null;
        }
        if ((nullMask & 128) != 0) {
            eighthValue = null;
        }
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        // The ninth value is not counted.
        int count = 0;
        // The count runs after masking, so a cleared value counts as null. With nine non-null
        // arguments and nullMask 5, nonNullCount is 6.
        if (firstValue != null) {
            count = 0 + 1;
        }
        if (this.secondValue != null) {
            count++;
        }
        if (this.thirdValue != null) {
            count++;
        }
        if (this.fourthValue != null) {
            count++;
        }
        if (this.fifthValue != null) {
            count++;
        }
        if (this.sixthValue != null) {
            count++;
        }
        if (this.seventhValue != null) {
            count++;
        }
        if (this.eighthValue != null) {
            count++;
        }
        this.nonNullCount = count;
    }
}
