/*
 * Builds a JSON device report from a DeviceSnapshot: lock state, an optional device-id label,
 * profile, version, manufacturer, model, an optional security patch, and a nested object of six
 * check values. Every key and every fixed value is kept as a byte array and turned into text at
 * call time by decoding it in place against a key array, then reading it as UTF-8 and interning
 * it. The key strings use this class's decode, while the lock-state and device-id labels use
 * DeviceSnapshot.decode. buildReport is the only entry point, and the private helpers hold no
 * state between calls.
 */
package app.security2;

import android.app.KeyguardManager;

import app.auth.DeviceIdSource;
import app.holder.TypeTaggedHolder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless utility: all members are static and nothing is cached in fields.
 */
public final class DeviceReport {

    // Decodes and interns the encoded strings once when the class is loaded.
    static {
        Charset charset = StandardCharsets.UTF_8;
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
        {
            byte[] dataBa = {};
            decode(dataBa, new byte[]{});
            new String(dataBa, charset).intern();
        }
    }

    /**
     * Puts entries in a fixed order. The device-id and security-patch entries are left out
     * entirely when their values are null, and any JSONException from put reaches the caller.
     */
    public static JSONObject buildReport(DeviceSnapshot snap) throws JSONException {
        JSONObject json = new JSONObject();
        // The lock-state value is one of three fixed labels picked by lockState, not a raw
        // platform value.
        json.put(lockStateKey(), lockState(snap.holder));
        // Null means either there is no id source or the source threw SecurityException; in both
        // cases the key is absent rather than mapped to JSON null.
        String deviceId = resolveDeviceId(snap.idSource);
        if (deviceId != null) {
            json.put(deviceIdKey(), deviceId);
        }
        // The profile's description is stored as a string, so the report holds its text form
        // rather than a nested JSON value.
        json.put(profileKey(), snap.profile.describe().toString());
        // The version is written as a string, so consumers must not expect a JSON number here.
        json.put(versionKey(), String.valueOf(snap.version));
        json.put(manufacturerKey(), snap.manufacturer);
        json.put(modelKey(), snap.model);
        // The six check values from the snapshot are grouped under their own object and attached
        // under checksKey.
        JSONObject checks = new JSONObject();
        checks.put(platformPropertyOneKey(), snap.platformPropertyOne);
        checks.put(platformPropertyTwoKey(), snap.platformPropertyTwo);
        checks.put(platformPropertyThreeKey(), snap.platformPropertyThree);
        checks.put(fileLineKey(), snap.fileLine);
        checks.put(reflectiveFlagOneKey(), snap.reflectiveFlagOne);
        checks.put(reflectiveFlagTwoKey(), snap.reflectiveFlagTwo);
        json.put(checksKey(), checks);
        // A missing patch level leaves the key out instead of writing an empty value.
        if (snap.securityPatch != null) {
            json.put(securityPatchKey(), snap.securityPatch);
        }
        return json;
    }

    /**
     * The literal and its key array have equal length, and both are rebuilt on each call because
     * decode overwrites them, so repeated calls return the same interned string.
     */
    private static String lockStateKey() {
        byte[] dataBa = {-81, 82, 105, 124, -85, 69, 25, 55, 110};
        decode(dataBa, new byte[]{-38, 13, 32, -2, 15, 2, -114, 42, 11});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String deviceIdKey() {
        byte[] dataBa = {9, -108, 97, 36, 114, 29, -82, 90, 22, 33, -48, 39, -68, 29, 121};
        decode(dataBa, new byte[]{-126, -51, 36, 48, 46, 57, -14, 26, -116, 66, -70, 45, -56, 104, 10});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String checksKey() {
        byte[] dataBa = {28, 39, 7, -9, 103, -96};
        decode(dataBa, new byte[]{-106, 31, 120, 123, 12, -45});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String securityPatchKey() {
        byte[] dataBa = {59, -120, -52, -113, 82, 49, 38, -90, -80, -50, -104, -55, -39};
        decode(dataBa, new byte[]{95, -67, -59, -31, 55, 40, 104, -58, -9, 127, 2, -110, -79});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String profileKey() {
        byte[] dataBa = {114, 66, -69, -87, -87, 68, 45};
        decode(dataBa, new byte[]{25, 0, -22, -74, -64, 40, 72});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String versionKey() {
        byte[] dataBa = {51, -79, -81, -19, 101, -93, 93};
        decode(dataBa, new byte[]{92, -92, -13, -123, 12, -52, 51});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String manufacturerKey() {
        byte[] dataBa = {-108, 78, 124, 7, -13, 120, -32, 25, 71, 115, 7, -89};
        decode(dataBa, new byte[]{16, 0, 40, 89, -84, -23, -104, 84, 73, -47, 119, -68});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String modelKey() {
        byte[] dataBa = {17, -51, -54, -20, -126};
        decode(dataBa, new byte[]{-109, 114, -60, 112, -18});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String platformPropertyOneKey() {
        byte[] dataBa = {-75, -75, 71, -51, -63, -53, -11, 124, -29, -13, -104, 113, -96, -84, -20, 79, 66, -31, 36};
        decode(dataBa, new byte[]{-36, -87, 60, -96, -66, 116, -99, -8, -54, 81, 13, -23, -36, -82, -82, 29, 13, -113, 65});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String platformPropertyTwoKey() {
        byte[] dataBa = {-108, -98, 117, 63, 37, -49, 71, -33, -9, -28, 127, 61, -107, -60, -25, -33, 71, 44, -91};
        decode(dataBa, new byte[]{-5, -62, 42, 50, 90, 112, 75, -103, -66, 102, 38, 52, 7, -121, -87, -115, 19, 91, -54});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String platformPropertyThreeKey() {
        byte[] dataBa = {-84, 76, 42, -34, 72, 45, -103, -87, -125, 40, -27, 69, -103, 83, -108, -115, -50, 109, -46, -12, -12};
        decode(dataBa, new byte[]{-13, -16, 96, -111, 69, 18, 1, -84, -22, 42, -96, 28, 19, -14, -11, -37, -79, -43, -75, 120, -111});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String fileLineKey() {
        byte[] dataBa = {-3, 59, -58, -11, -61, -33, 105, 122};
        decode(dataBa, new byte[]{-78, 34, -64, 119, -90, -122, 29, 6});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String reflectiveFlagOneKey() {
        byte[] dataBa = {104, -110, -2, 70, -126, -115, -73, -126, -47, 34, -80, 109, 101, -46, -72, 11, -105};
        decode(dataBa, new byte[]{49, -57, -82, 17, -2, -66, -39, -46, -66, 23, 12, -23, 27, -123, 13, 77, -14});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String reflectiveFlagTwoKey() {
        byte[] dataBa = {-70, 102, 125, 11, 11, -49, 3, 57, -15, 2, -118, -65, -8, -10, 96, -94, 57};
        decode(dataBa, new byte[]{-33, -45, 48, 78, -123, 124, -115, 55, -98, 55, -30, -70, -80, 97, 74, -68, 86});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    /**
     * Returns one of three decoded labels: one for no holder, one for a device without secure
     * lock, and one for a secured device.
     */
    private static String lockState(TypeTaggedHolder holder) {
        // A null holder is reported as its own state instead of failing on the cast below.
        if (holder == null) {
            byte[] dataBa = {120, -126, -56, -31, 118, -117, -106, -8, 46, -12, 76};
            DeviceSnapshot.decode(dataBa, new byte[]{77, -99, -83, -111, 74, -94, -25, -108, 111, -90, 8});
            return new String(dataBa, StandardCharsets.UTF_8).intern();
        }

        // holder.data is cast unchecked, so a holder carrying anything other than a
        // KeyguardManager throws ClassCastException. isDeviceSecure is true when a PIN, pattern,
        // password or locked SIM protects the device.
        if (!((KeyguardManager) holder.data).isDeviceSecure()) {
            byte[] dataBa = {51, 43, 123, 40, 20, -81, -39, -32, 12, 95};
            DeviceSnapshot.decode(dataBa, new byte[]{-108, 52, 69, 94, 94, -70, -80, -100, 94, 26});
            return new String(dataBa, StandardCharsets.UTF_8).intern();
        }

        // Reached only when the holder is present and the device is secure.
        byte[] dataBa = {-57, -125, 52, -122, 94, -54};
        DeviceSnapshot.decode(dataBa, new byte[]{-85, -106, -115, -70, 12, -113});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    /**
     * The value returned is a fixed label chosen from the status code, not an identifier read from
     * the source.
     */
    private static String resolveDeviceId(DeviceIdSource source) {
        if (source == null) {
            return null;
        }

        try {

            // Asks the source for its status with argument 0xFF. Each code maps to a decoded
            // label: 0x00, the pair 0x01/0x0C, 0x0B, and all other codes.
            return switch (source.checkStatus(0xFF)) {
                case 0x00 -> {
                    byte[] dataBa = {-41, 120, 13, -110, -5, 24, 76, 22, -22};
                    DeviceSnapshot.decode(dataBa, new byte[]{-83, -2, 97, -62, -50, 41, 36, 65, -81});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }

                // Codes 0x01 and 0x0C are not told apart in the report.
                case 0x01, 0x0C -> {
                    byte[] dataBa = {37, -42, 61, 110, -90, -68, 34, 70, -59, 11, 71};
                    DeviceSnapshot.decode(dataBa, new byte[]{-126, 105, 120, 13, -2, -66, 124, -8, -124, 89, 2});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }

                case 0x0B -> {
                    byte[] dataBa = {5, 24, 116, -78, 64, -84, -8, -123, -77, -113, -8, 59};
                    DeviceSnapshot.decode(dataBa, new byte[]{98, 39, 54, -44, 28, -78, -64, -79, 22, -108, -45, 102});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }

                // Any unlisted status, including new codes, falls into this label instead of
                // throwing.
                default -> {
                    byte[] dataBa = {-127, 117, -111, -71, 94, 76, 94, -20, -95, -25, 25};
                    DeviceSnapshot.decode(dataBa, new byte[]{-21, 11, -26, -42, 54, -43, 39, -108, -29, -85, 92});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }
            };

        } catch (SecurityException ignored) {
            // A SecurityException from checkStatus drops the device-id entry rather than failing
            // the whole report.
            return null;
        }
    }

    /**
     * Decodes {@code data} in place with {@code key}; {@code key} is modified as well.
     * The control flow is flattened into a state machine driven by {@code state}.
     */
    public static void decode(byte[] data, byte[] key) {
        byte[] source = data;
        // keyBytes and target stay null until the setup case binds them, so no case that indexes
        // them can run before setup.
        byte[] keyBytes = null;
        int tail = 0;
        int offset = 0;
        int remainder = 0;
        // Seed state; the first pass through the loop turns it into the selector for the first
        // case.
        int state = 1516727821;
        byte[] target = null;
        while (true) {
            // Each pass derives the case selector from state through these bit mixes and
            // MaskOps.select; a case picks its successor only by the constant it stores in state.
            int maskedState = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shiftedState = state >>> 8;
            int mixed = MaskOps.select(0x26cc2060 & ~maskedState & shiftedState, shiftedState, maskedState,
                    (maskedState | 0x26cc2060) & shiftedState);
            int adjusted = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            int flag = 1;
            // Default successor. A case that breaks, and the default branch, both end at the
            // identical assignment after the switch.
            state = -365117735;
            switch (~adjusted + (adjusted | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        // Adds a second key byte into the key byte at length minus tail; this is
                        // where the key array gets modified.
                        int length = target.length;
                        int negTail = 0 - tail;
                        // (a ^ b) + 2*(a & b) equals a + b, so index is length - tail; for length
                        // 6 and tail 2 it is 4.
                        int index = (length ^ negTail) + (length & negTail) * 2;
                        byte current = keyBytes[index];
                        int lengthAgain = target.length;
                        int posTail = 0 - negTail;
                        int orValue = posTail | lengthAgain;
                        byte other = keyBytes[MixOps.combine(posTail, orValue, lengthAgain ^ posTail ^ orValue)];
                        // 2*(a | b) - (a ^ b) equals a + b, so the stored byte is other + current,
                        // wrapping at byte width.
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // Counts the bytes past the last whole 4-byte word; length 7 gives 3.
                        remainder = target.length % 4;
                        long remainderLong = remainder;
                        long one = 1;
                        // The three-way compare shifted by 31 is 1 only for a negative result, so
                        // this branch is taken only when remainder is 0.
                        if (((remainderLong < one ? -1 : remainderLong == one ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int wordStart = MaskOps.select(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyTop = (byte) keyBytes[wordStart];
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int offsetMinusOne = offset - 1;
                        // For offset a multiple of 4, offset - 1 - (offset | ~2) equals offset +
                        // 2, and thirdIndex below equals offset + 1; for offset 4 these are 6 and
                        // 5.
                        int secondIndex = offsetMinusOne - (offset | 0xfffffffd);
                        int keySecond = keyBytes[secondIndex] & 0xff;
                        // A masked byte is below 256, so ~b & 0x10000 is always 0x10000 and this
                        // is b << 16; the third byte is likewise shifted by 8.
                        int keySecondShifted = keySecond * (~keySecond & 0x10000);
                        int keyPartial = FoldOps.fold(keySecondShifted, keyHigh, -1 - keySecondShifted | -1 - keyHigh);
                        int thirdIndex = offsetMinusOne - (offset | 0xfffffffe);
                        int keyThird = keyBytes[thirdIndex] & 0xff;
                        int keyThirdShifted = keyThird * (~keyThird & 0x100);
                        int keyUpper = keyThirdShifted - 1 - (~keyPartial | keyThirdShifted);
                        int keyLow = keyBytes[offset] & 0xff;
                        int keyWord = FoldOps.fold(keyUpper, keyLow, -1 - keyUpper | -1 - keyLow);
                        byte dataTop = (byte) target[wordStart];
                        int dataHigh = (0x1000000 & dataTop) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataSecond = target[secondIndex] & 0xff;
                        int dataPartial = (dataSecond * (~dataSecond & 0x10000) & ~dataHigh) + dataHigh;
                        int dataThird = target[thirdIndex] & 0xff;
                        int dataThirdShifted = dataThird * (~dataThird & 0x100);
                        int dataUpper = ~((~dataThirdShifted | 0x3652d953 | dataPartial) - (dataThirdShifted & 0x3652d953 | dataPartial));
                        int dataLow = target[offset] & 0xff;
                        int dataWord = ~((~dataUpper | 0x557285b4 | dataLow) - (dataUpper & 0x557285b4 | dataLow));
                        double keyWordDouble = keyWord;
                        // Every comparison with NaN is false, so the ternary gives 1, which
                        // shifted right 31 is 0, and keyWord is not shifted.
                        int keyShifted = keyWord << ((keyWordDouble < Double.NaN ? -1 : keyWordDouble == Double.NaN ? 0 : 1) >>> 31);
                        int keyMixed = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
                        // a + b - 2*(a & b) equals a ^ b, so each data word is XORed with a value
                        // derived from the key word.
                        int result = keyMixed + dataWord - (keyMixed & dataWord) * 2;
                        // The result is written back with its low byte at offset, then at
                        // thirdIndex, secondIndex and wordStart, reversing the order the bytes
                        // were read in.
                        target[offset] = (byte) result;
                        target[thirdIndex] = (byte) (result >>> 8);
                        target[secondIndex] = (byte) (result >>> 16);
                        target[wordStart] = (byte) (result >>> 24);
                        // (a ^ 4) + 2*(a & 4) equals a + 4, moving to the next word and keeping
                        // offset a multiple of 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long offsetLong = offset;
                        long limit = MixOps.merge(length & 2 | JoinOps.join(negRemainder, length), negRemainder * 3);
                        // below is 1 exactly when offset is still under the MixOps-derived limit,
                        // which keeps the word loop running.
                        int below = (offsetLong < limit ? -1 : offsetLong == limit ? 0 : 1) >>> 31 & 1;
                        state = below != 0 ? -1605440657 : -365117735;
                        if (below != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                // The only exit; data has been rewritten in place and nothing is returned.
                case -1135475043:
                    return;
                case 180635757:
                    {
                        // Setup: the test expression equals length - length % 4, so with fewer
                        // than four bytes (say length 3, giving 0) flag drops to 0 and the word
                        // step is not chosen.
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        // target aliases the caller's data array, so every write in the word and
                        // tail steps lands in the array the caller passed.
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = target.length;
                        int negTail = 0 - tail;
                        int posTail = 0 - negTail;
                        int lengthAgain = target.length;
                        // Both this index and the key index reduce to length - tail by the same
                        // add identities used above.
                        byte current = target[(lengthAgain | negTail) * 2 - (lengthAgain ^ negTail)];
                        int lengthThird = target.length;
                        byte keyByte = keyBytes[(negTail ^ lengthThird) + (lengthThird & negTail) * 2];
                        // k - c + 2*(~k & c) equals k ^ c, so each trailing byte is XORed with the
                        // key byte at the same position.
                        target[(length ^ posTail) - (~length & posTail) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        // Since ~t is -t - 1, tail*3 + ~tail*2 + 1 equals tail - 1, counting down
                        // the trailing bytes.
                        remainder = tail * 3 + ~tail * 2 + 1;
                        long tailLong = tail;
                        long two = 2;
                        // When fewer than two trailing bytes were pending before this one, the
                        // tail pass is finished.
                        if (((tailLong < two ? -1 : tailLong == two ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        state = -365117735;
                        continue;
                    }
                case 961838909:
                    {
                        int length = target.length;
                        int negRemainder = 0 - remainder;
                        // Any comparison with NaN is false, so the ternary gives 1, flag stays 1,
                        // and state becomes -746753280 on every pass.
                        double keyValue = (byte) keyBytes[(length | negRemainder) - (0x9dab291 & ~negRemainder & length)
                                + ((negRemainder | 0x9dab291) & length)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        // tail takes the count of bytes still to handle, which the tail and
                        // key-update cases subtract from length to index from the end.
                        tail = remainder;
                        continue;
                    }
                default:
                    break;
            }
            // Shared successor for cases that break out of the switch and for unmatched selectors.
            state = -365117735;
        }
    }
}
