/*
 * Rewrites byte arrays in place against a key, and the static initializer runs that rewrite on six
 * arrays and interns each UTF-8 result. transform is one loop whose state value picks the next
 * step. There is a setup step, a step that folds whole 4-byte little-endian words of the data with
 * the matching key words, and steps that handle the 1 to 3 leftover bytes one at a time. Nothing
 * is returned: the caller's data array, and in one step the key array, are modified directly.
 */
package app.security2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ByteTransform2 {
    /**
     * Set to 0 in the static initializer; no shown code changes it afterwards.
     */
    public static final int BASE;

    static {
        BASE = 0;
        byte[] firstText = {};
        // Each of the six blocks rewrites its array in place with transform and its own key, then
        // builds a UTF-8 String from the rewritten bytes and interns it; the reference is
        // discarded, so what remains is the entry in the JVM string pool.
        transform(firstText, new byte[]{});
        Charset charSet = StandardCharsets.UTF_8;
        new String(firstText, charSet).intern();
        byte[] secondText = {};
        transform(secondText, new byte[]{});
        new String(secondText, charSet).intern();
        byte[] thirdText = {};
        transform(thirdText, new byte[]{});
        new String(thirdText, charSet).intern();
        byte[] fourthText = {};
        transform(fourthText, new byte[]{});
        new String(fourthText, charSet).intern();
        byte[] fifthText = {};
        transform(fifthText, new byte[]{});
        new String(fifthText, charSet).intern();
        byte[] sixthText = {};
        transform(sixthText, new byte[]{});
        new String(sixthText, charSet).intern();
    }

    // Obfuscated state machine that transforms the data bytes in place using the key.
    public static void transform(byte[] data, byte[] key) {
        // source aliases the caller's array; target is later set to it, so every write to target
        // changes data itself.
        byte[] source = data;
        byte[] keyBytes = null;
        int tailIndex = 0;
        int offset = 0;
        int remaining = 0;
        // Fixed starting state; every later state is chosen by the case that ran.
        int state = -894652659;
        byte[] target = null;
        while (true) {
            // Derives the switch selector from state by bit arithmetic, so the state values
            // themselves are never case labels.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int combined = shifted + high - (shifted & high);
            int mixed = (combined ^ 0x56e7650f) + (combined & 0x56e7650f) * 2;
            int flag = 1;
            int nextState = 145880015;
            // Preset before dispatch so a case that assigns no state moves to this fallback; flag
            // and nextState are likewise reset each pass, and only the setup case reads them.
            state = 1298988808;
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        // Adds the key byte at index to a following key byte and stores the byte
                        // sum back at index: 2*(next & ~neg) - (next ^ neg) equals next - neg, and
                        // neg is -current, so current 5 with next 7 gives 12, wrapping on byte
                        // overflow.
                        int length = target.length;
                        int negated = 0 - tailIndex;
                        int inverted = ~negated;
                        int index = (length | negated) - (0x23ed3929 & inverted & length) + ((negated | 0x23ed3929) & length);
                        byte current = keyBytes[index];
                        int nextLength = target.length;
                        byte next = keyBytes[(nextLength ^ inverted) + (negated | nextLength) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (next & ~negCurrent)) - (byte) (next ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // With offset a multiple of 4, offset - 1 - (offset | ~3) equals offset +
                        // (~offset & 3), i.e. offset + 3; index2 likewise works out to offset + 2,
                        // and index1 comes from MixOps.combine.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBytes[index3];
                        // keyHigh equals keyByte3 << 24 whichever value bit 24 of the
                        // sign-extended byte has, keyMid equals keyByte2 << 16 since keyByte2 is
                        // below 256, keyUpper reduces to keyMid | keyHigh, and the next two steps
                        // OR in the bytes at index1 and offset, so keyWord is the little-endian
                        // int of four key bytes.
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0x45bca602 | ~keyMid | keyHigh) - (keyMid & 0x45bca602 | keyHigh));
                        int index1 = MixOps.combine(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyLow = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyLow - 1 - (~(keyBytes[offset] & 0xff) | keyLow);
                        byte targetByte3 = (byte) target[index3];
                        // The same assembly as for keyWord gives targetWord, the little-endian int
                        // of the four data bytes at offset..index3.
                        int targetHigh = (targetByte3 & 0x1000000) * (targetByte3 | 0x1000000) + (0xfeffffff & targetByte3) * (~targetByte3 & 0x1000000);
                        int targetByte2 = target[index2] & 0xff;
                        int targetMid = targetByte2 * (~targetByte2 & 0x10000);
                        int targetUpper = ~((targetHigh | (~targetMid | 0xe56f6087)) - (targetMid & 0xe56f6087 | targetHigh));
                        int targetByte1 = target[index1] & 0xff;
                        int targetLow = targetByte1 * (~targetByte1 & 0x100);
                        int targetByte0 = target[offset] & 0xff;
                        int targetWord = (targetLow + targetUpper - (targetLow & targetUpper) & ~targetByte0) + targetByte0;
                        double keyValue = keyWord;
                        // Any comparison with NaN is false, so the ternary is 1, 1 >>> 31 is 0 and
                        // shiftedKey equals keyWord; xored is a + b - 2(a & b), which is
                        // shiftedKey ^ targetWord.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int xored = shiftedKey + targetWord - (shiftedKey & targetWord) * 2;
                        int result = 659933421 - (xored & 2 | -1983400303 - xored);
                        // Writes result back little-endian into the same four positions: lowest
                        // byte at offset, highest at index3.
                        target[offset] = (byte) result;
                        target[index1] = (byte) (result >>> 8);
                        target[index2] = (byte) (result >>> 16);
                        target[index3] = (byte) (result >>> 24);
                        // (offset ^ 4) + (offset & 4) * 2 equals offset + 4; limit is length -
                        // length % 4, the end of the last whole word, e.g. length 10 gives limit
                        // 8, so words at 0 and 4 are done and bytes 8 and 9 are left over.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negTail = 0 - target.length % 4;
                        long current = offset;
                        long limit = (length ^ negTail) + (length & negTail) * 2;
                        // The compare yields -1 only when offset < limit, and -1 >>> 31 is 1, so
                        // below is 1 exactly while another whole word remains.
                        int below = 1 & (current < limit ? -1 : current == limit ? 0 : 1) >>> 31;
                        if (below != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        // When below is set this overrides the assignment just above, which
                        // therefore only matters in the other branch.
                        if (below != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    // The only return point; by now data has been rewritten in place.
                    return;
                case 172635213:
                    {
                        // Reads the key byte at length - remaining, the first leftover position;
                        // since comparing with NaN is false the ternary is 1, never <= -1, so this
                        // step always takes the second state, and tailIndex starts at the number
                        // of leftover bytes.
                        int length = target.length;
                        int negRemaining = 0 - remaining;
                        double value = (byte) keyBytes[(length ^ negRemaining) + (length & negRemaining) * 2];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        tailIndex = remaining;
                        continue;
                    }
                case 614184219:
                    {
                        // Leftover-byte step: the data byte is read at length - tailIndex and the
                        // key byte at the same index, since 2(L & ~r) - (L ^ r) equals L - r;
                        // their sum minus twice their AND is k ^ t, written at the index built by
                        // IndexOps.combine and ArithOps.combine.
                        int length = target.length;
                        int negated = 0 - tailIndex;
                        int shift = IndexOps.combine(negated, length);
                        int targetLength = target.length;
                        byte targetByte = target[(targetLength ^ negated) + (targetLength & negated) * 2];
                        int keyLength = target.length;
                        int restored = 0 - negated;
                        byte keyByte = keyBytes[(~restored & keyLength) * 2 - (keyLength ^ restored)];
                        target[ArithOps.combine(length & 2 | shift, negated * 3)] = (byte) ((byte) ((byte) keyByte + (byte) targetByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & targetByte)));
                        // The two masks are bitwise complements, so this sum equals tailIndex - 1,
                        // e.g. tailIndex 3 gives 2; when tailIndex was below 2, the last leftover
                        // byte is done and the step breaks to the post-switch state.
                        remaining = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
                        long current = tailIndex;
                        long limit = 2;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        }
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        // (a ^ b) - 2(~a & b) equals a - b, so this tests length - length % 4:
                        // length 3 gives 0, clearing flag and choosing nextState, while length 7
                        // gives 4 and keeps the other state.
                        int length = data.length;
                        int tail = 0 - (0 - data.length % 4);
                        if ((length ^ tail) - (~length & tail) * 2 <= 0) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            nextState = 196573321;
                        }
                        if (flag != 0) {
                            state = -826922365;
                        } else {
                            state = nextState;
                        }
                        // Key and target alias the caller's arrays; the key is indexed at the same
                        // positions as the data, so a key shorter than the data throws
                        // ArrayIndexOutOfBoundsException.
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        // remaining counts the bytes after the last whole word, 0 to 3; with none,
                        // below is 1 and the step breaks to the post-switch state, otherwise the
                        // preset fallback stands.
                        remaining = target.length % 4;
                        long current = remaining;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        }
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // A selector matching no case falls back to this state.
                    state = 196573321;
                    continue;
            }
            // Reached only by cases that break out of the switch, giving them a common next state.
            state = -518432968;
        }
    }
}
