/*
 * Runs a startup check with a context and reports what it finds through the inherited report calls
 * and the notifier. initialize evaluates a ContextTask through BaseCheck and reports the resulting
 * DeviceFlags under a name built at run time. It then reports an issue when the flags are
 * incomplete and, when they look tampered, sends the notifier's holder value as a code. decode is
 * a state machine that rewrites data in place, first as little-endian 4-byte words combined with
 * key words, then byte by byte for the trailing bytes.
 */
package app.security2;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.core.BaseCheck;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;

public final class StartupTask
        extends TaskHandler {
    public final Session settings;

    public StartupTask(TaskContext taskContext, DispatchHolder dispatchHolder, IntentNotifier intentNotifier, Session session) {
        super(taskContext, dispatchHolder, intentNotifier);
        this.settings = session;
    }

    // Decodes the constants and interns the resulting strings.
    static {
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
    }

    // Decodes data in place with the given key.
    public static void decode(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] keyBuffer = null;
        int tailIndex = 0;
        int offset = 0;
        int remainder = 0;
        int state = 1516727821;
        byte[] buffer = null;
        while (true) {
            // (s & B)(s | B) + (s & ~B)(~s & B) with B = 1 << 24 equals s << 24, whichever value
            // bit 24 has.
            int highBits = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int high = state >>> 8;
            int mixed = IntMix.mix(0x26cc2060 & ~highBits & high, high, highBits, (highBits | 0x26cc2060) & high);
            int folded = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            int flag = 1;
            state = -365117735;
            switch (~folded + (folded | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - tailIndex;
                        // (a ^ b) + 2(a & b) is a + b, so with negIndex = -tailIndex, target is
                        // buffer.length - tailIndex.
                        int target = (length ^ negIndex) + (length & negIndex) * 2;
                        byte current = keyBuffer[target];
                        int currentLength = buffer.length;
                        int index = 0 - negIndex;
                        int combined = index | currentLength;
                        byte other = keyBuffer[IntReduce.pick(index, combined, currentLength ^ index ^ combined)];
                        // 2(o | c) - (o ^ c) equals o + c, so the key byte at target becomes the
                        // sum of the two key bytes read, wrapped to a byte.
                        keyBuffer[target] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // A remainder of 0 means there are no trailing bytes, and state takes a
                        // separate value instead of breaking.
                        remainder = buffer.length % 4;
                        long position = remainder;
                        long bound = 1;
                        if (((position < bound ? -1 : position == bound ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int fourth = IntMix.mix(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyHigh = (byte) keyBuffer[fourth];
                        int keyHighBits = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        int beforeOffset = offset - 1;
                        // offset - 1 - (offset | ~2) is offset + (~offset & 2), which is offset +
                        // 2 for a multiple of 4; offset 8 gives 10.
                        int third = beforeOffset - (offset | 0xfffffffd);
                        int keyThird = keyBuffer[third] & 0xff;
                        int keyThirdBits = keyThird * (~keyThird & 0x10000);
                        int keyUpper = BitMix.merge(keyThirdBits, keyHighBits, -1 - keyThirdBits | -1 - keyHighBits);
                        // Likewise offset + (~offset & 1), which is offset + 1 for an even offset.
                        int second = beforeOffset - (offset | 0xfffffffe);
                        int keySecond = keyBuffer[second] & 0xff;
                        int keySecondBits = keySecond * (~keySecond & 0x100);
                        // x - 1 - (~y | x) simplifies to x | y, joining the second key byte to the
                        // upper two.
                        int keyMiddle = keySecondBits - 1 - (~keyUpper | keySecondBits);
                        int keyFirst = keyBuffer[offset] & 0xff;
                        int keyWord = BitMix.merge(keyMiddle, keyFirst, -1 - keyMiddle | -1 - keyFirst);
                        byte dataHigh = (byte) buffer[fourth];
                        int dataHighBits = (0x1000000 & dataHigh) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
                        int dataThird = buffer[third] & 0xff;
                        // (t & ~h) + h is t | h, placing the third data byte beside the fourth.
                        int dataUpper = (dataThird * (~dataThird & 0x10000) & ~dataHighBits) + dataHighBits;
                        int dataSecond = buffer[second] & 0xff;
                        int dataSecondBits = dataSecond * (~dataSecond & 0x100);
                        // ~((~a | K | b) - (a & K | b)) is a | b for any K because the subtraction
                        // never borrows; dataWord below uses the same form, giving the four data
                        // bytes as a little-endian word.
                        int dataMiddle = ~((~dataSecondBits | 0x3652d953 | dataUpper) - (dataSecondBits & 0x3652d953 | dataUpper));
                        int dataFirst = buffer[offset] & 0xff;
                        int dataWord = ~((~dataMiddle | 0x557285b4 | dataFirst) - (dataMiddle & 0x557285b4 | dataFirst));
                        double keyValue = keyWord;
                        // A comparison with NaN always yields 1, and 1 >>> 31 is 0, so keyWord is
                        // not shifted.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int partial = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // p + d - 2(p & d) is p ^ d, so the data word is XORed with partial.
                        int word = partial + dataWord - (partial & dataWord) * 2;
                        buffer[offset] = (byte) word;
                        buffer[second] = (byte) (word >>> 8);
                        buffer[third] = (byte) (word >>> 16);
                        buffer[fourth] = (byte) (word >>> 24);
                        // (o ^ 4) + 2(o & 4) is o + 4; offset 12 gives 8 + 8 = 16.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int negTail = 0 - buffer.length % 4;
                        long position = offset;
                        long bound = IntReduce.reduce(length & 2 | IntSplit.split(negTail, length), negTail * 3);
                        int more = (position < bound ? -1 : position == bound ? 0 : 1) >>> 31 & 1;
                        state = more != 0 ? -1605440657 : -365117735;
                        if (more != 0) {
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
                        int negTail = 0 - data.length % 4;
                        // Since a ^ ~b = -(a ^ b) - 1 and 2(a | b) - (a ^ b) = a + b, this is
                        // length - length % 4; length 6 gives 4 and picks the word state, while
                        // length 3 gives 0 and picks the other.
                        if ((length ^ ~negTail) + (length | negTail) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        keyBuffer = key;
                        // keyBuffer and buffer alias the caller's arrays, so every write below
                        // changes them in place.
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - tailIndex;
                        int index = 0 - negIndex;
                        int currentLength = buffer.length;
                        // Both indexes reduce to buffer.length - tailIndex, since 2(a | b) - (a ^
                        // b) and (a ^ b) + 2(a & b) each equal a + b with b = -tailIndex.
                        byte current = buffer[(currentLength | negIndex) * 2 - (currentLength ^ negIndex)];
                        int fullLength = buffer.length;
                        byte keyByte = keyBuffer[(negIndex ^ fullLength) + (fullLength & negIndex) * 2];
                        // (a ^ b) - 2(~a & b) is a - b, so the write lands at that same index, and
                        // (k - c) + 2(~k & c) equals k ^ c, so the data byte is XORed with its key
                        // byte.
                        buffer[(length ^ index) - (~length & index) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        // 3t + 2(~t) + 1 is 3t - 2t - 2 + 1 = t - 1; tailIndex 3 gives remainder
                        // 2.
                        remainder = tailIndex * 3 + ~tailIndex * 2 + 1;
                        long position = tailIndex;
                        long bound = 2;
                        if (((position < bound ? -1 : position == bound ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        state = -365117735;
                        continue;
                    }
                case 961838909:
                    {
                        int length = buffer.length;
                        int negRemainder = 0 - remainder;
                        double value = (byte) keyBuffer[(length | negRemainder) - (0x9dab291 & ~negRemainder & length) + ((negRemainder | 0x9dab291) & length)];
                        // No value compares below NaN, so flag stays 1 and the second assignment
                        // to state always applies.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        tailIndex = remainder;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }

    @Override
    public final void initialize(Context context) {
        // The task id 2 and the context go into the check, and the returned flags drive every
        // report below.
        DeviceFlags result = BaseCheck.evaluate(new ContextTask(this, 2, context));
        IntentNotifier notifier = this.notifier;
        TypeTaggedHolder holder = notifier.holder;
        // The return value is ignored here and before the issue report; only the tampered branch
        // passes it on.
        holder.zeroIfDisabled();
        byte[] name = {-115, -114, 65, -28, 68, 107, 20, 11, 2, 3};
        TaskHandler.unscramble(name, new byte[]{-3, -21, 51, -119, 45, 24, 103, 98, 109, 109});
        Charset charset = StandardCharsets.UTF_8;
        // The flags are reported first; the incomplete and tampered checks below are independent,
        // so both can run.
        reportResult(new String(name, charset).intern(), result);
        if (result.isIncomplete()) {
            byte[] message = {};
            TaskHandler.unscramble(message, new byte[]{});
            String text = new String(message, charset).intern();
            holder.zeroIfDisabled();
            reportIssue(text);
        }
        if (result.looksTampered()) {
            // The holder's value becomes the code sent with the message.
            Integer value = holder.zeroIfDisabled();
            byte[] message = {};
            TaskHandler.unscramble(message, new byte[]{});
            notifier.sendForCode(value, new String(message, charset).intern());
        }
    }

    @Override
    public final void start() {
        // start only calls zeroIfDisabled and drops its result.
        notifier.holder.zeroIfDisabled();
    }
}
