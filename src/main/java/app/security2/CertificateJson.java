/*
 * Converts an X509Certificate into a JSONObject of issuer and subject fields, and holds the
 * in-place byte transform that produces every JSON key at run time. certificateToJson reads each
 * name, alternative-name list, unique ID and the serial number, and gets each key by running
 * decode over a literal byte array with a literal key of equal length, then reading the result as
 * UTF-8. Unique IDs pass through booleansToString, which builds its characters the same way.
 * decode keeps its progress in local variables only, so calls share no state, but it writes into
 * both arrays it is given.
 */
package app.security2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CertificateJson implements JsonSerializable {

    static {
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
        byte[] third = {};
        decode(third, new byte[]{});
        new String(third, charset).intern();
        byte[] fourth = {};
        decode(fourth, new byte[]{});
        new String(fourth, charset).intern();
        byte[] fifth = {};
        decode(fifth, new byte[]{});
        new String(fifth, charset).intern();
        byte[] sixth = {};
        decode(sixth, new byte[]{});
        new String(sixth, charset).intern();
        byte[] seventh = {};
        decode(seventh, new byte[]{});
        new String(seventh, charset).intern();
    }

    /**
     * Returns null for a null array and an empty string for an empty one. Otherwise it appends one
     * character per element, chosen by the element's value, so {true, false, true} gives a
     * three-character string. A single decoded byte read as UTF-8 always yields exactly one
     * character.
     */
    public static String booleansToString(boolean[] values) {
        String text;
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (boolean value : values) {
            if (value) {
                // The array initializer builds a new array on every pass. This matters because
                // decode overwrites its argument, and a shared array would be transformed again on
                // each iteration.
                byte[] encoded = {111};
                decode(encoded, new byte[]{94});
                Charset charset = StandardCharsets.UTF_8;
                text = new String(encoded, charset);
            } else {
                byte[] encoded = {12};
                decode(encoded, new byte[]{60});
                Charset charset = StandardCharsets.UTF_8;
                text = new String(encoded, charset);
            }
            sb.append(text.intern());
        }
        return sb.toString();
    }

    /**
     * Builds a fresh object with up to seven entries in a fixed order: issuer name, issuer
     * alternative names, issuer unique ID, serial number, subject name, subject alternative names
     * and subject unique ID. Each key is decoded from its own literal pair and interned before
     * use. Any JSONException thrown by put goes to the caller.
     */
    public static JSONObject certificateToJson(X509Certificate cert) throws JSONException {
        JSONObject json = new JSONObject();
        byte[] first = {-22, 102, 37, 109, 83, -23, 26, -94};
        decode(first, new byte[]{-102, -27, 107, -1, 77, 107, 116, -45});
        Charset charset = StandardCharsets.UTF_8;
        json.put(new String(first, charset).intern(), cert.getIssuerDN().getName());
        byte[] second = {-106, -94, -44, 4, 28, 75, 65, -41, -116, 116, 52, -75, -23, 102, 54, 6, 99, -104, 26, 33, -17, 34};
        decode(second, new byte[]{22, -94, -67, 88, -112, 9, 22, -94, 15, -30, 91, -62, -97, -30, 116, 87, 29, -90, -111, 51, -118, 81});
        String issuerAltNamesKey = new String(second, charset).intern();
        JSONArray issuerAltNames;
        try {
            // Returns null when the certificate has no such extension, which leaves the array
            // empty. Each entry is a list of a name type and a value, stored in its toString form.
            Collection<List<?>> altNames = cert.getIssuerAlternativeNames();
            issuerAltNames = new JSONArray();
            if (altNames != null) {
                for (List<?> altName : altNames) {
                    issuerAltNames.put(altName.toString());
                }
            }
        } catch (Exception e) {
            // Any failure while reading the extension replaces the array with a new empty one.
            // Entries added before the failure are dropped, but the key is still written.
            issuerAltNames = new JSONArray();
        }
        json.put(issuerAltNamesKey, issuerAltNames);
        byte[] third = {126, 99, -91, -83, -7, -86, -25, -22, -86, -103, 77, 86, -6, -59};
        decode(third, new byte[]{46, -32, -21, -65, -77, -88, -56, 107, -38, -72, 78, 26, -77, -127});
        // The unique ID is null when the field is absent. booleansToString then returns null, and
        // org.json's put with a null value removes the key, so the entry is missing from the
        // result.
        json.put(new String(third, charset).intern(), booleansToString(cert.getIssuerUniqueID()));
        byte[] fourth = {-69, -114, -102, 125, -27, 19, -105, -32, 59, -124, 14, 12};
        decode(fourth, new byte[]{-33, -69, -2, -5, -101, 79, -17, 124, 109, -74, -127, 101});
        // Stored as the BigInteger object itself, not as a string.
        json.put(new String(fourth, charset).intern(), cert.getSerialNumber());
        byte[] fifth = {12, -74, 7, -107, -86, -46, 14, 99, 32};
        decode(fifth, new byte[]{-106, -109, 123, -26, -26, -127, -112, 14, 110});
        json.put(new String(fifth, charset).intern(), cert.getSubjectDN().getName());
        byte[] sixth = {28, -40, -20, 10, -99, -13, 23, -96, -92, -43, -102, 71, -17, 127, 56, 74, -80, -12, -62, 28, 113, 120, -60};
        decode(sixth, new byte[]{-122, 125, -92, 71, 15, 97, 121, -56, -33, 113, 21, 29, -104, -18, 97, 10, -35, 97, -94, 100, 28, 29, -73});
        String subjectAltNamesKey = new String(sixth, charset).intern();
        JSONArray subjectAltNames;
        try {
            Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
            subjectAltNames = new JSONArray();
            if (altNames != null) {
                for (List<?> altName : altNames) {
                    subjectAltNames.put(altName.toString());
                }
            }
        } catch (Exception e) {
            subjectAltNames = new JSONArray();
        }
        json.put(subjectAltNamesKey, subjectAltNames);
        byte[] seventh = {76, 99, 40, 73, 107, 83, -109, 45, -32, -47, -50, 85, -105, 39, 2};
        decode(seventh, new byte[]{86, -26, 95, 10, 37, 0, -3, 95, -91, -120, -43, 7, -14, 110, 70});
        // As with the issuer ID, an absent subject unique ID leaves this key out.
        json.put(new String(seventh, charset).intern(), booleansToString(cert.getSubjectUniqueID()));
        return json;
    }

    // Deobfuscates data in place with the given key.
    public static void decode(byte[] data, byte[] key) {
        // Rewrites data in place. It first works four bytes at a time over the whole-word prefix,
        // then byte by byte over the last length % 4 bytes, reading key at the same positions. key
        // must therefore be at least as long as data, or an ArrayIndexOutOfBoundsException
        // follows. Key bytes in the tail region are rewritten as well, so the caller's key array
        // changes.
        byte[] source = data;
        byte[] keyBytes = null;
        int index = 0;
        int offset = 0;
        int pending = 0;
        // state picks the next step. Each pass scrambles it into a switch value, each case stores
        // the state for the step that follows, and the loop ends only through the return case.
        int state = 1516727821;
        byte[] buffer = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = QuadMix.combine(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int mixed = (merged ^ 0x264c5215) + (merged & 0x264c5215) * 2;
            int flag = 1;
            // This is the next state whenever a case breaks out of the switch instead of
            // continuing; the same value is assigned again after the switch.
            state = -365117735;
            switch (~mixed + (mixed | 1) * 2 ^ 0x3962f1ef) {
                // Adds a key byte from another computed position into the key byte at length −
                // index, wrapping as a byte. 2·(a|b) − (a^b) equals a + b, so 100 and 50 give 150,
                // stored as −106.
                case -1896910703:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - index;
                        int position = (length ^ negIndex) + (length & negIndex) * 2;
                        byte current = keyBytes[position];
                        int sameLength = buffer.length;
                        int restored = 0 - negIndex;
                        int combined = restored | sameLength;
                        byte previous = keyBytes[IndexMix.combine(restored, combined, sameLength ^ restored ^ combined)];
                        keyBytes[position] = (byte) ((byte) ((byte) 2 * (byte) (previous | current)) - (byte) (previous ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // pending is the count of tail bytes after the whole words. For 8 bytes it
                        // is 0, and the step goes straight to the state that also ends the tail;
                        // for 11 bytes it is 3.
                        pending = buffer.length % 4;
                        long current = pending;
                        long limit = 1;
                        // (a < b ? -1 : …) >>> 31 & 1 is 1 exactly when a < b, because only −1 has
                        // its top bit set.
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                // Reads the data bytes and key bytes at offset..offset+3 as little-endian words,
                // with the byte at offset lowest. It combines the two words and writes the result
                // back in the same byte order.
                case -1399959314:
                    {
                        int position3 = QuadMix.combine(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyByte3 = (byte) keyBytes[position3];
                        // The masked multiplications act as shifts. For a signed byte k, the two
                        // products together equal k << 24 whether k is negative or not; the lines
                        // below give byte1 << 8 and byte2 << 16 for values 0..255.
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int before = offset - 1;
                        int position2 = before - (offset | 0xfffffffd);
                        int keyByte2 = keyBytes[position2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = TripleMix.combine(keyMid, keyHigh, -1 - keyMid | -1 - keyHigh);
                        int position1 = before - (offset | 0xfffffffe);
                        int keyByte1 = keyBytes[position1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyPartial = keyLow - 1 - (~keyUpper | keyLow);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = TripleMix.combine(keyPartial, keyByte0, -1 - keyPartial | -1 - keyByte0);
                        byte dataByte3 = (byte) buffer[position3];
                        int dataHigh = (0x1000000 & dataByte3) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = buffer[position2] & 0xff;
                        int dataUpper = (dataByte2 * (~dataByte2 & 0x10000) & ~dataHigh) + dataHigh;
                        int dataByte1 = buffer[position1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = ~((~dataLow | 0x3652d953 | dataUpper) - (dataLow & 0x3652d953 | dataUpper));
                        int dataByte0 = buffer[offset] & 0xff;
                        int dataWord = ~((~dataPartial | 0x557285b4 | dataByte0) - (dataPartial & 0x557285b4 | dataByte0));
                        double value = keyWord;
                        // Every ordered comparison with NaN is false, so the ternary yields 1, 1
                        // >>> 31 is 0, and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) >>> 31);
                        int adjustedKey = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // a + b − 2·(a & b) is a ^ b, so this XORs the data word with the adjusted
                        // key. For 6 and 3 it gives 9 − 4 = 5.
                        int result = adjustedKey + dataWord - (adjustedKey & dataWord) * 2;
                        buffer[offset] = (byte) result;
                        buffer[position1] = (byte) (result >>> 8);
                        buffer[position2] = (byte) (result >>> 16);
                        buffer[position3] = (byte) (result >>> 24);
                        // (x ^ 4) + (x & 4)·2 equals x + 4, so offset runs 0, 4, 8 and so on.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int negTail = 0 - buffer.length % 4;
                        long current = offset;
                        long limit = IndexMix.fold(length & 2 | MaskMix.combine(negTail, length), negTail * 3);
                        int more = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        // While words remain, the state is the same one the setup step picks when
                        // the data has whole words. Otherwise it moves to the state setup picks
                        // when there are none.
                        state = more != 0 ? -1605440657 : -365117735;
                        if (more != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                // The setup step binds the key and data arrays and resets offset. (length ^ ~t) +
                // (length | t)·2 + 1 reduces to length + t with t = −(length % 4), the size of the
                // whole-word prefix. For length 3 that is 0, so the word loop is skipped; for
                // length 10 it is 8.
                case 180635757:
                    {
                        int length = data.length;
                        int negTail = 0 - data.length % 4;
                        if ((length ^ ~negTail) + (length | negTail) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        keyBytes = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                // Handles one tail byte: the byte at length − index is XORed with the key byte at
                // the same position, since (k − c) + 2·(~k & c) equals k ^ c. pending becomes
                // index − 1, because 3i + 2·~i + 1 = i − 1. Once index is below 2, the state
                // matches the one used when there is no tail.
                case 511524454:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - index;
                        int restored = 0 - negIndex;
                        int sameLength = buffer.length;
                        byte current = buffer[(sameLength | negIndex) * 2 - (sameLength ^ negIndex)];
                        int keyLength = buffer.length;
                        byte keyByte = keyBytes[(negIndex ^ keyLength) + (keyLength & negIndex) * 2];
                        buffer[(length ^ restored) - (~length & restored) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        pending = index * 3 + ~index * 2 + 1;
                        long position = index;
                        long limit = 2;
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        state = -365117735;
                        continue;
                    }
                case 961838909:
                    {
                        int length = buffer.length;
                        int negPending = 0 - pending;
                        double value = (byte) keyBytes[(length | negPending) - (0x9dab291 & ~negPending & length) + ((negPending | 0x9dab291) & length)];
                        // Comparisons with NaN are false, so the ternary gives 1 and flag keeps
                        // its value of 1. index then takes pending, the number of tail bytes still
                        // to handle.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        index = pending;
                        continue;
                    }
                default:
                    // Unmatched values fall through to the reset after the switch.
                    break;
            }
            state = -365117735;
        }
    }


}
