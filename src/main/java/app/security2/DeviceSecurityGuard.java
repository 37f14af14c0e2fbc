/*
 * Records two bit flags in prefs: whether the device has a secure lock screen and whether the app
 * lock is enabled. It sends a coded message through stateRecorder when the lock is turned on or
 * the device is found not to be secure. initialize reads the current state from the
 * KeyguardManager held in settings and passes it to applyDeviceSecure. Message text comes from
 * literal byte arrays run through this class's own step-by-step in-place transform, laid out like
 * the one in CertificateJson. deleteKeyEntry is a static helper that clears a failed Android
 * keystore entry and can then ask the manager to create a key.
 */
package app.security2;

import android.app.KeyguardManager;
import android.content.Context;

import app.core.IntentNotifier;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStoreException;

public final class DeviceSecurityGuard implements Initializable {

    public static final int DEFAULT_FLAG = 0;

    public final DispatchHolder prefs;
    public final IntentNotifier stateRecorder;
    /**
     * Its data must be a KeyguardManager, or initialize throws ClassCastException.
     */
    public final TypeTaggedHolder settings;

    static {
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
    }


    public DeviceSecurityGuard(TypeTaggedHolder settings, DispatchHolder prefs, IntentNotifier stateRecorder) {
        this.prefs = prefs;
        this.stateRecorder = stateRecorder;
        this.settings = settings;
    }

    @Override
    public final void initialize(Context context) {
        // isDeviceSecure reports whether the device is protected by a PIN, pattern or password.
        // Its result is stored and may trigger a message.
        applyDeviceSecure(((KeyguardManager) settings.data).isDeviceSecure());
    }


    /**
     * Stores the flag first. Only when enabling does it then send code 0 with a decoded message;
     * disabling sends nothing.
     */
    public final void setLockEnabled(boolean enabled) {
        prefs.updateBitFlag(Flags.LOCK_ENABLED, enabled);
        if (enabled) {
            // getClass throws NullPointerException if holder is null, so the call fails before the
            // message is built, though after the flag is stored.
            stateRecorder.holder.getClass();
            // A fresh 19-byte array is built on each call, with a key of the same length, since
            // decode overwrites it.
            byte[] message = {20, 75, 81, 63, -74, -71, -85, -120, 24, 19, 91, -11, 7, -92, -42, 106, 123, -119, -22};
            decode(message, new byte[]{3, 26, -75, -8, -65, -27, 57, 70, 11, 66, -122, 119, 14, -8, 5, -82, 23, -20, -114});
            Charset charset = StandardCharsets.UTF_8;
            stateRecorder.sendForCode(0, new String(message, charset).intern());
        }
    }

    /**
     * Stores secure as the DEVICE_SECURE flag and returns it unchanged. When it is false, the
     * method also sends code 1 with a decoded message. The holder null check runs before
     * updateBitFlag, so a missing holder leaves the flag untouched.
     */
    public final boolean applyDeviceSecure(boolean secure) {
        IntentNotifier notifier = this.stateRecorder;
        TypeTaggedHolder holder = notifier.holder;
        holder.getClass();
        prefs.updateBitFlag(Flags.DEVICE_SECURE, secure);
        if (!secure) {
            holder.getClass();
            // The message and key are 21 bytes each. Since 21 % 4 = 1, decode handles five whole
            // words and then one tail byte.
            byte[] message = {75, 44, 13, -45, -42, 86, -61, -98, -39, -49, 64, 62, 49, 60, 91, -120, 94, -125, -51, -59, -52};
            decode(message, new byte[]{89, 113, -97, 6, -33, 7, 36, 74, -48, -63, -91, -5, 39, 111, -116, 88, -102, -38, 44, 0, -89});
            Charset charset = StandardCharsets.UTF_8;
            notifier.sendForCode(Integer.valueOf(1), new String(message, charset).intern());
        }
        return secure;
    }


    @Override
    public final void start() {
    }

    // Deobfuscates data in place with the given key.
    public static void decode(byte[] data, byte[] key) {
        // This transform keeps the same rules as the one in CertificateJson: data is rewritten in
        // place, first its whole-word prefix and then its length % 4 tail bytes. key must be at
        // least as long as data, and key bytes in the tail region change too. The state values and
        // mixing arithmetic are its own.
        byte[] source = data;
        byte[] keyBytes = null;
        int index = 0;
        int offset = 0;
        int pending = 0;
        int state = -894652659;
        byte[] buffer = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            // shifted + high − (shifted & high) equals shifted | high.
            int merged = shifted + high - (shifted & high);
            int mixed = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;
            int flag = 1;
            int fallback = 145880015;
            // A case that breaks out of the switch gets the different value assigned after it
            // instead.
            state = 1298988808;
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                // Adds the key byte at length − index into the key byte at the computed position.
                // 2·(p & ~−c) − (p ^ −c) equals p − (−c), that is p + c, wrapped to a byte.
                case -1970406716:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - index;
                        int notNegIndex = ~negIndex;
                        int position = (length | negIndex) - (0x23ed3929 & notNegIndex & length) + ((negIndex | 0x23ed3929) & length);
                        byte current = keyBytes[position];
                        int sameLength = buffer.length;
                        byte previous = keyBytes[(sameLength ^ notNegIndex) + (negIndex | sameLength) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        keyBytes[position] = (byte) ((byte) ((byte) 2 * (byte) (previous & ~negCurrent)) - (byte) (previous ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                // Reads data and key bytes offset..offset+3 as little-endian words and combines
                // them. It writes the result back low byte first and advances offset by 4,
                // repeating while offset is below length − length % 4. For example, 12 bytes give
                // offsets 0, 4 and 8.
                case -1882653318:
                    {
                        // This is offset + 3 for any multiple of 4, so offset 4 gives 7.
                        int position3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBytes[position3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int position2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[position2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0x45bca602 | ~keyMid | keyHigh) - (keyMid & 0x45bca602 | keyHigh));
                        int position1 = QuadMix.combine(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                        int keyByte1 = keyBytes[position1] & 0xff;
                        int keyPartial = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyPartial - 1 - (~(keyBytes[offset] & 0xff) | keyPartial);
                        byte dataByte3 = (byte) buffer[position3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = buffer[position2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataMid | 0xe56f6087)) - (dataMid & 0xe56f6087 | dataHigh));
                        int dataByte1 = buffer[position1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = buffer[offset] & 0xff;
                        int dataWord = (dataLow + dataUpper - (dataLow & dataUpper) & ~dataByte0) + dataByte0;
                        double value = keyWord;
                        // Comparisons with NaN are false, so the shift count is 0 and shiftedKey
                        // equals keyWord.
                        int shiftedKey = keyWord << ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) >>> 31);
                        // a + b − 2·(a & b) is the XOR of the key and data words; the next line
                        // adjusts that value further before it is stored.
                        int xored = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int result = 659933421 - (xored & 2 | -1983400303 - xored);
                        buffer[offset] = (byte) result;
                        buffer[position1] = (byte) (result >>> 8);
                        buffer[position2] = (byte) (result >>> 16);
                        buffer[position3] = (byte) (result >>> 24);
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int negTail = 0 - buffer.length % 4;
                        long current = offset;
                        // length + negTail is length − length % 4, the end of the whole-word
                        // prefix.
                        long limit = (length ^ negTail) + (length & negTail) * 2;
                        int more = 1 & (current < limit ? -1 : current == limit ? 0 : 1) >>> 31;
                        if (more != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        // When more words remain, this second test overrides the first assignment.
                        // The state then becomes the one setup chooses when whole words exist;
                        // otherwise it is the fallback setup uses when there are none.
                        if (more != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        int length = buffer.length;
                        int negPending = 0 - pending;
                        // The NaN comparison is always false, so the next state is always the one
                        // the key-update step also sets, and index takes pending.
                        double value = (byte) keyBytes[(length ^ negPending) + (length & negPending) * 2];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        index = pending;
                        continue;
                    }
                case 614184219:
                    {
                        // XORs the byte at length − index with the key byte at the same position,
                        // since k + c − 2(k & c) = k ^ c. The result is stored at the position
                        // IndexMix.fold computes.
                        int length = buffer.length;
                        int negIndex = 0 - index;
                        int masked = MaskMix.combine(negIndex, length);
                        int sameLength = buffer.length;
                        byte current = buffer[(sameLength ^ negIndex) + (sameLength & negIndex) * 2];
                        int keyLength = buffer.length;
                        int restored = 0 - negIndex;
                        byte keyByte = keyBytes[(~restored & keyLength) * 2 - (keyLength ^ restored)];
                        buffer[IndexMix.fold(length & 2 | masked, negIndex * 3)] = (byte) ((byte) ((byte) keyByte + (byte) current)
                                - (byte) ((byte) 2 * (byte) (keyByte & current)));
                        // The two constants are bitwise complements, so their ORs with index add
                        // up to index − 1.
                        pending = (0xebda5001 | index) + (0x1425affe | index);
                        long position = index;
                        long limit = 2;
                        int done = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            state = 196573321;
                        }
                        // Once index is below 2, the break leads to the state assigned after the
                        // switch. This is the same path taken when there is no tail at all.
                        if (done != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        int length = data.length;
                        int tailSize = 0 - (0 - data.length % 4);
                        // (length ^ t) − (~length & t)·2 equals length − t with t = length % 4.
                        // flag is therefore 0 when there is no whole word, for example at length
                        // 3.
                        if ((length ^ tailSize) - (~length & tailSize) * 2 <= 0) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            fallback = 196573321;
                        }
                        if (flag != 0) {
                            state = -826922365;
                        } else {
                            state = fallback;
                        }
                        keyBytes = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        // pending is the tail size. When it is 0, for example at length 8, the
                        // break takes the path after the switch.
                        pending = buffer.length % 4;
                        long current = pending;
                        long limit = 1;
                        int empty = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (empty != 0) {
                            state = 196573321;
                        }
                        if (empty != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Unmatched values go to a fixed state and continue.
                    state = 196573321;
                    continue;
            }
            state = -518432968;
        }
    }

    /**
     * When the manager reports failure, deletes the Android keystore entry named by config.label.
     * Any KeyStoreException is wrapped in a ConfigException with code −7772 and the original as
     * cause. isFailed is then called again, and a key is created only when that call returns
     * false; a ConfigException from createKey reaches the caller unchanged.
     */
    public static void deleteKeyEntry(KeystoreKeyManager keyManager) throws ConfigException {
        if (keyManager.isFailed()) {
            try {
                keyManager.androidKeyStore.deleteEntry(keyManager.config.label);
            } catch (KeyStoreException e) {
                byte[] message = {};
                KeystoreKeyManager.decodeBytesXor(message, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                throw new ConfigException(-7772, e, new String(message, charset).intern());
            }
        }
        try {
            if (!keyManager.isFailed()) {
                keyManager.createKey();
            }
        } catch (ConfigException ex) {
            throw ex;
        }
    }

}
