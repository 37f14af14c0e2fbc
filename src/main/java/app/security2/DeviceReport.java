package app.security2;

import android.app.KeyguardManager;

import app.auth.DeviceIdSource;
import app.holder.TypeTaggedHolder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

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

    public static JSONObject buildReport(DeviceSnapshot snap) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(lockStateKey(), lockState(snap.holder));
        String deviceId = resolveDeviceId(snap.idSource);
        if (deviceId != null) {
            json.put(deviceIdKey(), deviceId);
        }
        json.put(profileKey(), snap.profile.describe().toString());
        json.put(versionKey(), String.valueOf(snap.version));
        json.put(manufacturerKey(), snap.manufacturer);
        json.put(modelKey(), snap.model);
        JSONObject checks = new JSONObject();
        checks.put(platformPropertyOneKey(), snap.platformPropertyOne);
        checks.put(platformPropertyTwoKey(), snap.platformPropertyTwo);
        checks.put(platformPropertyThreeKey(), snap.platformPropertyThree);
        checks.put(fileLineKey(), snap.fileLine);
        checks.put(reflectiveFlagOneKey(), snap.reflectiveFlagOne);
        checks.put(reflectiveFlagTwoKey(), snap.reflectiveFlagTwo);
        json.put(checksKey(), checks);
        if (snap.securityPatch != null) {
            json.put(securityPatchKey(), snap.securityPatch);
        }
        return json;
    }

    private static String lockStateKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String deviceIdKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String checksKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String securityPatchKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String profileKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String versionKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String manufacturerKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String modelKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String platformPropertyOneKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String platformPropertyTwoKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String platformPropertyThreeKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String fileLineKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String reflectiveFlagOneKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String reflectiveFlagTwoKey() {
        byte[] dataBa = {};
        decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String lockState(TypeTaggedHolder holder) {
        if (holder == null) {
            byte[] dataBa = {};
            DeviceSnapshot.decode(dataBa, new byte[]{});
            return new String(dataBa, StandardCharsets.UTF_8).intern();
        }

        if (!((KeyguardManager) holder.data).isDeviceSecure()) {
            byte[] dataBa = {};
            DeviceSnapshot.decode(dataBa, new byte[]{});
            return new String(dataBa, StandardCharsets.UTF_8).intern();
        }

        byte[] dataBa = {};
        DeviceSnapshot.decode(dataBa, new byte[]{});
        return new String(dataBa, StandardCharsets.UTF_8).intern();
    }

    private static String resolveDeviceId(DeviceIdSource source) {
        if (source == null) {
            return null;
        }

        try {

            return switch (source.checkStatus(0xFF)) {
                case 0x00 -> {
                    byte[] dataBa = {};
                    DeviceSnapshot.decode(dataBa, new byte[]{});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }

                case 0x01, 0x0C -> {
                    byte[] dataBa = {};
                    DeviceSnapshot.decode(dataBa, new byte[]{});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }

                case 0x0B -> {
                    byte[] dataBa = {};
                    DeviceSnapshot.decode(dataBa, new byte[]{});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }

                default -> {
                    byte[] dataBa = {};
                    DeviceSnapshot.decode(dataBa, new byte[]{});
                    yield new String(dataBa, StandardCharsets.UTF_8).intern();
                }
            };

        } catch (SecurityException ignored) {
            return null;
        }
    }

    /**
     * Decodes {@code data} in place with {@code key}; {@code key} is modified as well.
     * The control flow is flattened into a state machine driven by {@code state}.
     */
    public static void decode(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] keyBytes = null;
        int tail = 0;
        int offset = 0;
        int remainder = 0;
        int state = 1516727821;
        byte[] target = null;
        while (true) {
            int maskedState = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shiftedState = state >>> 8;
            int mixed = MaskOps.select(0x26cc2060 & ~maskedState & shiftedState, shiftedState, maskedState,
                    (maskedState | 0x26cc2060) & shiftedState);
            int adjusted = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            int flag = 1;
            state = -365117735;
            switch (~adjusted + (adjusted | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = target.length;
                        int negTail = 0 - tail;
                        int index = (length ^ negTail) + (length & negTail) * 2;
                        byte current = keyBytes[index];
                        int lengthAgain = target.length;
                        int posTail = 0 - negTail;
                        int orValue = posTail | lengthAgain;
                        byte other = keyBytes[MixOps.combine(posTail, orValue, lengthAgain ^ posTail ^ orValue)];
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        remainder = target.length % 4;
                        long remainderLong = remainder;
                        long one = 1;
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
                        int secondIndex = offsetMinusOne - (offset | 0xfffffffd);
                        int keySecond = keyBytes[secondIndex] & 0xff;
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
                        int keyShifted = keyWord << ((keyWordDouble < Double.NaN ? -1 : keyWordDouble == Double.NaN ? 0 : 1) >>> 31);
                        int keyMixed = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
                        int result = keyMixed + dataWord - (keyMixed & dataWord) * 2;
                        target[offset] = (byte) result;
                        target[thirdIndex] = (byte) (result >>> 8);
                        target[secondIndex] = (byte) (result >>> 16);
                        target[wordStart] = (byte) (result >>> 24);
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long offsetLong = offset;
                        long limit = MixOps.merge(length & 2 | JoinOps.join(negRemainder, length), negRemainder * 3);
                        int below = (offsetLong < limit ? -1 : offsetLong == limit ? 0 : 1) >>> 31 & 1;
                        state = below != 0 ? -1605440657 : -365117735;
                        if (below != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                case 180635757:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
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
                        byte current = target[(lengthAgain | negTail) * 2 - (lengthAgain ^ negTail)];
                        int lengthThird = target.length;
                        byte keyByte = keyBytes[(negTail ^ lengthThird) + (lengthThird & negTail) * 2];
                        target[(length ^ posTail) - (~length & posTail) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        remainder = tail * 3 + ~tail * 2 + 1;
                        long tailLong = tail;
                        long two = 2;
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
                        tail = remainder;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }
}
