/*
 * Keeps string preferences under hashed keys, using the prefs object inherited from
 * SharedPrefsLocator. Key and file names are held as byte arrays and turned into text at run time
 * by transformBytes, which rewrites a data array in place using a key array. hashKey digests a key
 * name and Base64-encodes it. write always stores under that hash, while read and contains also
 * accept an entry stored under the plain name. The context-only constructor deletes one file in
 * the app's data directory and removes one hashed entry before the store is used.
 */
package app.security2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import kotlin.text.Charsets;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class PreferenceStore extends SharedPrefsLocator {

    public static final String[] KEYS;

    static {
        // the first two decoded values are not kept
        decode(new byte[]{});
        decode(new byte[]{});
        KEYS = new String[]{
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
            decode(new byte[]{}),
        };
    }

    // Decodes the bytes in place and returns them as an interned UTF-8 string.
    private static String decode(byte[] data) {
        transformBytes(data, new byte[]{});
        return new String(data, StandardCharsets.UTF_8).intern();
    }

    /**
     * Works like the one-argument form but with a caller-supplied key; the passed data array is
     * left holding the decoded bytes afterwards.
     */
    private static String decode(byte[] data, byte[] key) {
        transformBytes(data, key);
        return new String(data, StandardCharsets.UTF_8).intern();
    }

    // Transforms the bytes of input in place, mixing in the bytes of result;
    // the control flow is flattened into a state machine.
    public static void transformBytes(byte[] input, byte[] result) {
        // source and result are only bound to cache and keyBuffer when the setup case runs, so
        // every case that touches them depends on that case running first.
        byte[] source = input;
        byte[] cache = null;
        int offset = 0;
        int tailIndex = 0;
        int tailCount = 0;
        // Starting token for the dispatch loop; each pass derives a case label from state, and
        // label 773710557 is the loop's only return.
        int state = -1389089525;
        byte[] keyBuffer = null;
        while (true) {
            int shifted = state >>> 8;
            int flag = 1;
            int mixed = shifted - 1 - (~((state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000)) | shifted);
            int selector = mixed & 2 | -2104218099 - mixed;
            // state is reset before dispatch, so a case that continues without assigning state
            // carries this value into the next pass, while a case that breaks gets -90985124
            // instead.
            state = -2024148284;
            int nextState = 1522413725;
            switch (1911905970 - selector + (~(1643061898 - selector) & 0xeff9c3d8) * 2) {
                case -1823706763:
                    {
                        // Word step: builds a little-endian 32-bit word from four key bytes and
                        // from the same four data bytes, combines them, and writes the result back
                        // low byte first.
                        int lastIndex = MbaSum.compute(0x7ef3fee8 & offset, offset, 3, 0x7ef3feeb & offset);
                        byte keyHigh = (byte) keyBuffer[lastIndex];
                        int notOffset = -1 - offset;
                        // offset is always a multiple of four here, so notOffset | 0xfffffffd is
                        // -1 and this is offset + 2; the same reasoning makes secondIndex offset +
                        // 1.
                        int thirdIndex = offset + 3 + (notOffset | 0xfffffffd);
                        int keyThird = keyBuffer[thirdIndex] & 0xff;
                        // keyThird is 0 to 255, so ~keyThird & 0x10000 is always 0x10000 and this
                        // is keyThird shifted left by 16; the same pattern gives a shift by 8 for
                        // the second byte.
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = keyThirdShifted - 1
                                - (~((keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000)) | keyThirdShifted);
                        int secondIndex = offset + 2 + (notOffset | 0xfffffffe);
                        int keySecond = keyBuffer[secondIndex] & 0xff;
                        int keySecondShifted = keySecond * (~keySecond & 0x100);
                        int keyPartial = ~((keyUpper | (~keySecondShifted | 0x7003ce98)) - (keySecondShifted & 0x7003ce98 | keyUpper));
                        int keyFirst = keyBuffer[offset] & 0xff;
                        int keyWord = MbaOr.compute(keyPartial, keyFirst, -1 - keyPartial | -1 - keyFirst);
                        byte dataHigh = (byte) cache[lastIndex];
                        int dataHighShifted = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
                        int dataThird = cache[thirdIndex] & 0xff;
                        int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                        int dataUpper = ~((dataHighShifted | (~dataThirdShifted | 0x6d04865b)) - (dataThirdShifted & 0x6d04865b | dataHighShifted));
                        int dataSecond = cache[secondIndex] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataPartial = MbaSum.compute(0xa2169ab9 & ~dataUpper & dataSecondShifted, dataSecondShifted, dataUpper, (dataUpper | 0xa2169ab9) & dataSecondShifted);
                        int dataFirst = cache[offset] & 0xff;
                        int dataWord = ~((~dataPartial | 0xcb4557bf | dataFirst) - (dataPartial & 0xcb4557bf | dataFirst));
                        double keyValue = keyWord;
                        // Every comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is
                        // 0, and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int word = MbaMix.compute(shiftedKey, dataWord, (~dataWord | shiftedKey) * 2);
                        cache[offset] = (byte) word;
                        cache[secondIndex] = (byte) (word >>> 8);
                        cache[thirdIndex] = (byte) (word >>> 16);
                        cache[lastIndex] = (byte) (word >>> 24);
                        // For a multiple of four, offset ^ 4 plus twice offset & 4 equals offset +
                        // 4; for example 4 gives 0 + 8 = 8.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = cache.length;
                        int negRemainder = 0 - cache.length % 4;
                        long position = offset;
                        long limit = MbaIndex.add(length & 2 | MbaOffset.compute(negRemainder, length), negRemainder * 3);
                        // more is 1 only when position is below limit, which re-enters the word
                        // step; otherwise state 2143844109 ends the word stage.
                        int more = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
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
                        // Writes into keyBuffer, so the caller's key array is changed in place
                        // too; target reduces to cache.length - tailIndex, and the other index,
                        // (~i & L) - (i & ~L), reduces to the same element.
                        int length = cache.length;
                        int index = 0 - (0 - tailIndex);
                        int notIndex = ~index;
                        int target = (length & notIndex) * 2 - (length ^ index);
                        byte current = keyBuffer[target];
                        int sameLength = cache.length;
                        byte other = keyBuffer[(notIndex & sameLength) - (index & ~sameLength)];
                        keyBuffer[target] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        continue;
                    }
                case -743683086:
                    {
                        int length = cache.length;
                        int negTail = 0 - tailCount;
                        double value = (byte) keyBuffer[(length | negTail) - (0x62a9adf9 & ~negTail & length) + ((negTail | 0x62a9adf9) & length)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = -1993570078;
                        }
                        if (flag == 0) {
                            state = 805318515;
                        }
                        // Hands the remaining count to tailIndex, which the tail step uses to
                        // choose the byte it rewrites.
                        tailIndex = tailCount;
                        continue;
                    }
                case 52657964:
                    {
                        // tailCount is the number of bytes left over after whole 4-byte words, for
                        // example 3 for a 7-byte array; with none left the state jumps straight to
                        // -1993570078.
                        tailCount = cache.length % 4;
                        long count = tailCount;
                        long one = 1;
                        if (((count < one ? -1 : count == one ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -1993570078;
                            continue;
                        }
                        break;
                    }
                case 82963314:
                    {
                        // The test below simplifies: (L ^ ~n) + 2(L | n) + 1 equals L + n, which
                        // is length minus length % 4. A 3-byte array gives 0 and skips the word
                        // stage, while 10 bytes gives 8 and enters it through 1522413725.
                        int length = input.length;
                        int negRemainder = 0 - input.length % 4;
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
                        // Setup binds the working arrays and starts the word offset at zero before
                        // either stage runs.
                        keyBuffer = result;
                        cache = source;
                        offset = 0;
                        continue;
                    }
                case 773710557:
                    return;
                case 1276874167:
                    {
                        // Tail step: (length & ~index)*2 - (length ^ index) reduces to length -
                        // index, and 2*(k|c) - k - c equals k ^ c, so the byte at length -
                        // tailIndex is XORed with a key byte.
                        int length = cache.length;
                        int negIndex = 0 - tailIndex;
                        int index = 0 - negIndex;
                        int sameLength = cache.length;
                        int combined = index | sameLength;
                        byte current = cache[MbaIndex.select(index, combined, sameLength ^ index ^ combined)];
                        int otherLength = cache.length;
                        byte keyByte = keyBuffer[MbaIndex.add(MbaOffset.compute(negIndex, otherLength) | otherLength & 2, negIndex * 3)];
                        cache[(length & ~index) * 2 - (length ^ index)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | current))
                                - (byte) keyByte) - (byte) current);
                        // The two constants are bitwise complements, so this reduces to tailIndex
                        // - 1. Once tailIndex is below 2, meaning the last byte (length - 1) was
                        // just written, the tail stage ends.
                        tailCount = (0xc8b636a ^ tailIndex) + (tailIndex | 0xf3749c95) * 2 - -210461547;
                        long position = tailIndex;
                        long two = 2;
                        if (((position < two ? -1 : position == two ? 0 : 1) >>> 31 & 1) != 0) {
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

    /**
     * Looks up a digest algorithm whose name is decoded from the byte pair, hashes the
     * identifier's UTF-8 bytes, and Base64-encodes the result without line breaks, so the same
     * name always maps to the same key. Any exception, such as an unavailable algorithm, returns
     * the identifier unchanged, and the key then stays in plain form.
     */
    public static String hashKey(String identifier) {
        try {
            // A fresh array is built on every call because transformBytes overwrites it in place.
            byte[] algorithm = {-24, -104, 61, 98, -14, 25, -81};
            transformBytes(algorithm, new byte[]{-69, -48, 124, 79, -64, 44, -103});
            return Base64.encodeToString(MessageDigest.getInstance(new String(algorithm, StandardCharsets.UTF_8).intern()).digest(identifier.getBytes(Charsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception ignored) {
            return identifier;
        }
    }


    // falls back to the unhashed key when no hashed entry exists
    public final String read(String key) {
        String hashedKey = hashKey(key);
        SharedPreferences prefs = this.prefs;
        if (prefs.contains(hashedKey)) {
            return prefs.getString(hashedKey, null);
        } else {
            // Only this branch reaches values stored under the plain name; write never stores
            // entries there.
            return prefs.getString(key, null);
        }
    }

    /**
     * Replacing key with its hash puts the value where read looks first; apply updates memory at
     * once and writes to disk asynchronously, with no result reported.
     */
    public final void write(String key, String value) {
        key = hashKey(key);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public PreferenceStore(Context context) {
        // Passes a decoded preferences name and KEYS to SharedPrefsLocator; this.prefs, used
        // below, comes from the superclass.
        super(context, decode(new byte[]{-78, -90, 29, -80, 107, -102, 62, -28, 25, -122, 55, -20, -31, 82, 100, 66, -30, 35, 69, -15}, new byte[]{-45, -42, 109, -98, 24, -1, 93, -111, 107, -17, 67, -107, -45, 124, 23, 39, -127, 86, 55, -108}), KEYS);
        // Any failure while building the path or deleting the file is caught, so construction
        // still finishes and the entry removal below still runs.
        try {
            // The path joins the app's data directory, pathSeparator and two decoded segments, and
            // the file is deleted only if it exists.
            String path = (((context.getApplicationInfo().dataDir) + (pathSeparator)) + (decode(new byte[]{88, 101, -12, 73, -71, 127, 46, 118, 64, -107, -74, 103, -21}, new byte[]{43, 13, -107, 59, -36, 27, 113, 6, 50, -16, -48, 20, -60}))) + (decode(new byte[]{-104, -36, 13, 33, -39, -14, 10, 97, 114, 44, -121, 49, 112, -54, -69, -122, -104}, new byte[]{-7, -84, 125, 15, -86, -105, 105, 20, 0, 69, -13, 72, 66, -28, -61, -21, -12}));
            File file = new File(path);
            if (file.exists()) {
                Files.delete(file.toPath());
            }
        } catch (Exception ex) {
            // error on deleting file
            new ConfigException(-7774, ex, decode(new byte[]{}));
        }
        // The removed entry is addressed by the hashed form of a decoded name, matching how write
        // stores entries; an entry under the plain name is left in place.
        final String hashedKey = hashKey(decode(new byte[]{-105, -6, 2, -35, -126, 41, 62, 6, -87, -80, 42, -99, 36, -118, 26, -50, -122, -1, -54, 72}, new byte[]{-10, -118, 114, -13, -15, 76, 93, 115, -37, -39, 94, -28, 22, -92, 118, -85, -31, -98, -87, 49}));
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(hashedKey);
        editor.apply();
    }

    /**
     * Takes the name and key list as given and skips the file deletion and entry removal done by
     * the other constructor.
     */
    public PreferenceStore(Context context, String name, String[] keys) {
        super(context, name, keys);
    }

    /**
     * True when read finds a non-null string under either the hashed or the plain key.
     */
    public final boolean contains(String identifier) {
        return read(identifier) != null;
    }
}
