/*
 * Adds nothing to the base event beyond its constructor; the rest is a static initializer that
 * runs a state machine over one byte array and its key. Whole 4-byte words are first read as
 * little-endian ints, combined with the matching key words and written back. The 1 to 3 trailing
 * bytes are then XORed one at a time with the key, and the result is turned into a UTF-8 string
 * and interned.
 */
package app.security2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.bluetooth.DeviceWrapper;
import app.core.LogOptions;

public final class SessionWorker
        extends LogEvent {
    public SessionWorker(Session session, DeviceWrapper deviceWrapper, LogOptions logOptions, boolean enabled) {
        super(session, deviceWrapper, logOptions, enabled);
    }

    // Decodes a constant in place with its key and interns the resulting string.
    static {
        byte[] data = {};
        byte[] key = {};
        byte[] buffer = null;
        int offset = 0;
        int tailIndex = 0;
        int remainder = 0;
        int state = -1389089525;
        byte[] keyBuffer = null;
        loop:
        while (true) {
            // The inner sum is state << 24 and x - 1 - (~y | x) equals x | y, so mixed is state
            // rotated right by 8 before it is folded into a switch label.
            int high = state >>> 8;
            int mixed = high - 1 - (~((state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000)) | high);
            int folded = mixed & 2 | -2104218099 - mixed;
            state = -2024148284;
            int nextState = -1993570078;
            switch (1911905970 - folded + (~(1643061898 - folded) & 0xeff9c3d8) * 2) {
                case -1823706763:
                    {
                        int fourth = IntMix.mix(0x7ef3fee8 & offset, offset, 3, 0x7ef3feeb & offset);
                        byte keyHigh = (byte) keyBuffer[fourth];
                        int notOffset = -1 - offset;
                        // With notOffset = ~offset this is offset + 2 - (offset & 2), which is
                        // offset + 2 because offset stays a multiple of 4; offset 4 gives 6.
                        int third = offset + 3 + (notOffset | 0xfffffffd);
                        int keyThird = keyBuffer[third] & 0xff;
                        // For a byte value v, bit 16 of ~v is set, so this is v << 16; 0x12
                        // becomes 0x120000.
                        int keyThirdBits = keyThird * (~keyThird & 0x10000);
                        // (x & B)(x | B) + (x & ~B)(~x & B) with B = 1 << 24 equals x << 24
                        // whichever value bit 24 has, and x - 1 - (~y | x) is x | y, so keyUpper
                        // holds the third and fourth key bytes side by side.
                        int keyUpper = keyThirdBits - 1
                                - (~((keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000)) | keyThirdBits);
                        // Same pattern as third: offset + 1 - (offset & 1), so offset + 1 for an
                        // even offset.
                        int second = offset + 2 + (notOffset | 0xfffffffe);
                        int keySecond = keyBuffer[second] & 0xff;
                        // Bit 8 of ~v is set for any byte value, so this is v << 8.
                        int keySecondBits = keySecond * (~keySecond & 0x100);
                        // ~((~a | K | b) - (a & K | b)) is a | b for any constant K, since the
                        // subtraction never borrows; here it joins the second key byte to the
                        // upper two.
                        int keyMiddle = ~((~keySecondBits | 0x7003ce98 | keyUpper) - (keySecondBits & 0x7003ce98 | keyUpper));
                        int keyFirst = keyBuffer[offset] & 0xff;
                        int keyWord = BitMix.merge(keyMiddle, keyFirst, -1 - keyMiddle | -1 - keyFirst);
                        byte dataHigh = (byte) buffer[fourth];
                        int dataHighBits = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (dataHigh & 0xfeffffff) * (~dataHigh & 0x1000000);
                        int dataThird = buffer[third] & 0xff;
                        int dataThirdBits = dataThird * (~dataThird & 0x10000);
                        // Same never-borrowing form, giving dataThirdBits | dataHighBits, with
                        // dataHighBits being the fourth data byte shifted to bits 24 to 31.
                        int dataUpper = ~((dataHighBits | (~dataThirdBits | 0x6d04865b)) - (dataThirdBits & 0x6d04865b | dataHighBits));
                        int dataSecond = buffer[second] & 0xff;
                        int dataSecondBits = dataSecond * (~dataSecond & 0x100);
                        int dataMiddle = IntMix.mix(~dataUpper & 0xa2169ab9 & dataSecondBits, dataSecondBits, dataUpper, (dataUpper | 0xa2169ab9) & dataSecondBits);
                        int dataFirst = buffer[offset] & 0xff;
                        // Again a | b, adding the first data byte as the low byte of the word.
                        int dataWord = ~((~dataMiddle | 0xcb4557bf | dataFirst) - (dataMiddle & 0xcb4557bf | dataFirst));
                        double keyValue = keyWord;
                        // Any comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is
                        // 0, and the shift leaves keyWord unchanged.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int word = IntCombine.combine(shiftedKey, dataWord, (~dataWord | shiftedKey) * 2);
                        // The result goes back low byte first, the same order the data word was
                        // read in.
                        buffer[offset] = (byte) word;
                        buffer[second] = (byte) (word >>> 8);
                        buffer[third] = (byte) (word >>> 16);
                        buffer[fourth] = (byte) (word >>> 24);
                        // a + b equals (a ^ b) + 2(a & b), so this is offset + 4; offset 4 gives 0
                        // + 8 = 8.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int negTail = 0 - buffer.length % 4;
                        long position = offset;
                        long bound = IntReduce.reduce(length & 2 | IntSplit.split(negTail, length), negTail * 3);
                        int more = (position < bound ? -1 : position == bound ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            nextState = 1522413725;
                        }
                        if (more != 0) {
                            state = nextState;
                            continue;
                        }
                        state = 2143844109;
                        continue;
                    }
                case -1116522636:
                    {
                        int length = buffer.length;
                        // 0 - (0 - tailIndex) is tailIndex; (a & ~b) * 2 - (a ^ b) equals a - b,
                        // so target is buffer.length - tailIndex.
                        int index = 0 - (0 - tailIndex);
                        int notIndex = ~index;
                        int target = (length & notIndex) * 2 - (length ^ index);
                        byte current = keyBuffer[target];
                        int currentLength = buffer.length;
                        byte other = keyBuffer[(currentLength & notIndex) - (~currentLength & index)];
                        // Both reads use index length - tailIndex, and (o ^ c) + 2(o & c) is o +
                        // c, so this doubles that key byte in place, wrapped to a byte.
                        keyBuffer[target] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        state = -2024148284;
                        continue;
                    }
                case -743683086:
                    {
                        int length = buffer.length;
                        int negRemainder = 0 - remainder;
                        double value = (byte) keyBuffer[(length | negRemainder) - (0x62a9adf9 & ~negRemainder & length) + ((negRemainder | 0x62a9adf9) & length)];
                        int positive;
                        // No value compares below NaN, so positive is always 1 and neither
                        // reassignment of state runs.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            positive = 0;
                        } else {
                            positive = 1;
                        }
                        if (positive == 0) {
                            state = -1993570078;
                        }
                        if (positive == 0) {
                            state = 805318515;
                        }
                        tailIndex = remainder;
                        continue;
                    }
                case 52657964:
                    {
                        // A remainder below 1 means the length is a multiple of 4; state then
                        // takes the same value the default branch sets.
                        remainder = buffer.length % 4;
                        long position = remainder;
                        long bound = 1;
                        if (((position < bound ? -1 : position == bound ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -1993570078;
                            continue;
                        }
                        break;
                    }
                case 82963314:
                    keyBuffer = key;
                    buffer = data;
                    // The next state depends on whether at least one whole 4-byte word exists;
                    // offset restarts at 0.
                    state = data.length >= 4 ? 1522413725 : 2143844109;
                    offset = 0;
                    continue;
                case 773710557:
                    {
                        Charset charset = StandardCharsets.UTF_8;
                        // The string is built only to be interned; the reference is not kept.
                        new String(data, charset).intern();
                        break loop;
                    }
                case 1276874167:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - tailIndex;
                        int index = 0 - negIndex;
                        int currentLength = buffer.length;
                        int combined = index | currentLength;
                        byte current = buffer[IntReduce.pick(index, combined, currentLength ^ index ^ combined)];
                        int fullLength = buffer.length;
                        byte keyByte = keyBuffer[IntReduce.reduce(fullLength & 2 | IntSplit.split(negIndex, fullLength), negIndex * 3)];
                        // Both index forms reduce to length - tailIndex, and 2(k | c) - k - c
                        // equals k ^ c; with length 7 and tailIndex 3 the byte at index 4 is
                        // XORed.
                        buffer[(length & ~index) * 2 - (length ^ index)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | current))
                                - (byte) keyByte) - (byte) current);
                        // The two constants are bitwise complements, so this reduces to tailIndex
                        // - 1; 3 gives 2.
                        remainder = (0xc8b636a ^ tailIndex) + (tailIndex | 0xf3749c95) * 2 - -210461547;
                        long position = tailIndex;
                        long bound = 2;
                        if (((position < bound ? -1 : position == bound ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -1993570078;
                            continue;
                        }
                        break;
                    }
                default:
                    state = -1993570078;
                    continue;
            }
            state = -90985124;
        }
    }
}
