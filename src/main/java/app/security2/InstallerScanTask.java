/*
 * Finds installed packages that came from an installer other than an accepted one, reports a scan
 * result and, when that result looks tampered, broadcasts the flagged packages. initialize runs
 * only when installerFilter is non-null. It builds a PackageScanTask over the PackageManager, this
 * check and two insertion-ordered sets, times its run and reports the DeviceFlags it returns.
 * collectIfSideloaded decides for one package whether to add an InstallerRecord to a collector,
 * skipping system apps, two source-directory prefixes and approved installers. Text constants are
 * held as byte arrays that unscrambleBytes or decode restore in place with a key array before they
 * are read as UTF-8 strings.
 */
package app.security2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.bluetooth.DeviceWrapper;
import app.core.BaseCheck;
import app.core.IntentNotifier;
import app.core.TaskContext;
import app.events.KeyBundle;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A BaseCheck whose start does nothing; all of its work happens in initialize.
 */
public final class InstallerScanTask extends BaseCheck {
    static {
        byte[] text = {};
        decode(text, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(text, charset).intern();
    }
    /**
     * Sends the tamper intent built at the end of initialize, through its broadcastManager.
     */
    public final IntentNotifier broadcaster;

    /**
     * When null, initialize returns before scanning. Otherwise its target is read as a KeyBundle
     * whose hints list extra installer names that collectIfSideloaded accepts.
     */
    public final DeviceWrapper installerFilter;

    public InstallerScanTask(TaskContext taskContext, IntentNotifier securityBroadcaster, DeviceWrapper targetAppsFilter) {
        super(taskContext);
        byte[] firstText = {};
        unscrambleBytes(firstText, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(firstText, charset).intern();
        byte[] secondText = {};
        unscrambleBytes(secondText, new byte[]{});
        new String(secondText, charset).intern();
        byte[] thirdText = {};
        decode(thirdText, new byte[]{});
        new String(thirdText, charset).intern();
        byte[] fourthText = {};
        decode(fourthText, new byte[]{});
        new String(fourthText, charset).intern();
        // The two fields are assigned last, after the byte-array decoding steps, and never change
        // afterwards.
        broadcaster = securityBroadcaster;
        installerFilter = targetAppsFilter;
    }

    // Unscrambles dest in place, keyed by src.
    public static void unscrambleBytes(byte[] dest, byte[] src) {
        // dest is processed through the local buf and src through key, so both arrays can be
        // changed by the call. All other state lives in locals, so each call starts from the same
        // initial state.
        byte[] target = dest;
        byte[] key = null;
        int keyPos = 0;
        int wordPos = 0;
        int tailPos = 0;
        int state = -894652659;
        byte[] buf = null;
        while (true) {
            // Each pass derives a case label from state through fixed arithmetic. Every case sets
            // state before it continues or breaks, so the loop runs until the return case is
            // reached.
            int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateLow = state >>> 8;
            int stateMerged = stateLow + stateHigh - (stateLow & stateHigh);
            int stateSum = (stateMerged ^ 0x56e7650f) + (stateMerged & 0x56e7650f) * 2;
            int hasWords = 1;
            int nextState = 145880015;
            // State is preset before the switch, so a case that continues without setting state
            // moves on to this value. For example, the tail-count case does this when at least one
            // tail byte exists.
            state = 1298988808;
            switch (stateSum - 1434379843 + (~stateSum & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        // Changes the key array: it adds key[length - keyPos] to the key byte at a
                        // derived index, so src differs after the call.
                        int length = buf.length;
                        int negKeyPos = 0 - keyPos;
                        int notNegKeyPos = ~negKeyPos;
                        int keyIndex = (length | negKeyPos) - (0x23ed3929 & notNegKeyPos & length) + ((negKeyPos | 0x23ed3929) & length);
                        byte current = key[keyIndex];
                        int neighborLength = buf.length;
                        // ~n ^ L plus twice (n | L) plus 1 reduces to L + n; with n = -keyPos this
                        // is length - keyPos, the same position the tail stage reads.
                        byte neighbor = key[(neighborLength ^ notNegKeyPos) + (negKeyPos | neighborLength) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        key[keyIndex] = (byte) ((byte) ((byte) 2 * (byte) (neighbor & ~negCurrent)) - (byte) (neighbor ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // OR with 0xfffffffc keeps the low two bits of wordPos on top of -4, so
                        // for a word-aligned wordPos this index is wordPos + 3. The byte2Index
                        // expression below gives wordPos + 2 in the same way.
                        int byte3Index = wordPos - 1 - (wordPos | 0xfffffffc);
                        byte keyByte3 = (byte) key[byte3Index];
                        int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int byte2Index = wordPos + 3 + (-1 - wordPos | 0xfffffffd);
                        int keyByte2 = key[byte2Index] & 0xff;
                        // keyByte2 is at most 255, so bit 16 of its complement is always set and
                        // the product is keyByte2 shifted left by 16.
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0x45bca602 | ~keyPart2 | keyPart3) - (keyPart2 & 0x45bca602 | keyPart3));
                        int byte1Index = ByteIndexMath.offset(0x29123d34 & wordPos, wordPos, 1, 0x29123d35 & wordPos);
                        int keyByte1 = key[byte1Index] & 0xff;
                        int keyUpper3 = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyUpper3 - 1 - (~(key[wordPos] & 0xff) | keyUpper3);
                        byte dataByte3 = (byte) buf[byte3Index];
                        int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = buf[byte2Index] & 0xff;
                        int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataPart3 | (~dataPart2 | 0xe56f6087)) - (dataPart2 & 0xe56f6087 | dataPart3));
                        int dataByte1 = buf[byte1Index] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = buf[wordPos] & 0xff;
                        // Assembles a 32-bit word from the four buf bytes, with buf[wordPos] in
                        // the low byte and buf[byte1Index] shifted by 8. This matches the
                        // little-endian write-back below.
                        int dataWord = (dataPart1 + dataUpper - (dataPart1 & dataUpper) & ~dataByte0) + dataByte0;
                        double keyAsDouble = keyWord;
                        // Any comparison with NaN is false, so the ternary yields 1. Then 1 >>> 31
                        // is 0, so the key word is shifted by zero and stays as built.
                        int shiftedKey = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2*(a & b) equals a ^ b, so mixed is the XOR of the key word and
                        // the data word before a final fixed arithmetic step.
                        int mixed = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int result = 659933421 - (mixed & 2 | -1983400303 - mixed);
                        // Writes the four result bytes back into the same four positions of buf,
                        // so dest is rewritten in place.
                        buf[wordPos] = (byte) result;
                        buf[byte1Index] = (byte) (result >>> 8);
                        buf[byte2Index] = (byte) (result >>> 16);
                        buf[byte3Index] = (byte) (result >>> 24);
                        // (x ^ 4) + (x & 4) * 2 equals x + 4, which moves to the next four-byte
                        // word.
                        wordPos = (wordPos ^ 4) + (wordPos & 4) * 2;
                        int length = buf.length;
                        int negTail = 0 - buf.length % 4;
                        long pos = wordPos;
                        // length + (-(length % 4)) is length rounded down to a multiple of four.
                        // For length 7 the limit is 4, so only bytes 0 to 3 go through the word
                        // stage and bytes 4 to 6 are left for the tail stage.
                        long limit = (length ^ negTail) + (length & negTail) * 2;
                        // more is 1 only while the next word still starts below the limit. When it
                        // is 1, the second if overrides the first assignment.
                        int more = 1 & (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31;
                        if (more != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        if (more != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        int length = buf.length;
                        int negTailPos = 0 - tailPos;
                        // (L ^ -t) + (L & -t) * 2 equals L - t, the first tail index; for length 7
                        // and tailPos 3 that is 4. The read value is only compared with NaN, which
                        // is always false, so the next state is always -34715366.
                        double keyValue = (byte) key[(length ^ negTailPos) + (length & negTailPos) * 2];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        // keyPos starts at the tail count and counts the tail bytes still to
                        // handle.
                        keyPos = tailPos;
                        continue;
                    }
                case 614184219:
                    {
                        int length = buf.length;
                        int negKeyPos = 0 - keyPos;
                        int mask = LengthMaskMath.combine(negKeyPos, length);
                        int dataLength = buf.length;
                        // Both this index and the key index below reduce to length - keyPos. For
                        // length 7 they walk 4, 5, 6 as keyPos drops from 3 to 1.
                        byte dataByte = buf[(dataLength ^ negKeyPos) + (dataLength & negKeyPos) * 2];
                        int keyLength = buf.length;
                        int keyOffset = 0 - negKeyPos;
                        byte keyByte = key[(~keyOffset & keyLength) * 2 - (keyLength ^ keyOffset)];
                        // k + d - 2*(k & d) is k ^ d, so each tail byte is XORed with the key byte
                        // at the same position. It is stored at an index that SlotIndexMath
                        // resolves.
                        buf[SlotIndexMath.resolve(length & 2 | mask, negKeyPos * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The two constants share no bits and sum to -1, so (a | k) + (b | k)
                        // equals a + b + k, that is keyPos - 1.
                        tailPos = (0xebda5001 | keyPos) + (0x1425affe | keyPos);
                        long pos = keyPos;
                        long limit = 2;
                        // done is 1 once keyPos is below 2, i.e. after tail position length - 1
                        // has been handled. The break leaves the switch, and the assignment after
                        // it sets the next state.
                        int done = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            state = 196573321;
                        }
                        if (done != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        int length = dest.length;
                        // The double negation leaves dest.length % 4, the number of bytes after
                        // the last full word.
                        int tail = 0 - (0 - dest.length % 4);
                        // (L ^ t) - 2*(~L & t) equals L - t, the length rounded down to a multiple
                        // of four. For length 3 this is 0, so the word stage is skipped; an empty
                        // dest also skips it.
                        if ((length ^ tail) - (~length & tail) * 2 <= 0) {
                            hasWords = 0;
                        }
                        if (hasWords != 0) {
                            nextState = 196573321;
                        }
                        if (hasWords != 0) {
                            state = -826922365;
                        } else {
                            state = nextState;
                        }
                        // The working arrays are bound here, and the word cursor is reset before
                        // either stage runs.
                        key = src;
                        buf = target;
                        wordPos = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        // For length 8 the tail count is 0, so the break below leaves the tail
                        // stage out. For length 7 it is 3.
                        tailPos = buf.length % 4;
                        long pos = tailPos;
                        long limit = 1;
                        int noTail = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        if (noTail != 0) {
                            state = 196573321;
                        }
                        if (noTail != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Any label without a case falls back to state 196573321 rather than leaving
                    // the loop.
                    state = 196573321;
                    continue;
            }
            // Only reached through a break; it overrides whatever state the breaking case had set.
            state = -518432968;
        }
    }

    // Same routine as unscrambleBytes.
    public static void decode(byte[] dest, byte[] src) {
        // Behaves exactly like unscrambleBytes on the same arguments. It also changes both dest
        // and src in place, so each call needs its own key array.
        byte[] target = dest;
        byte[] key = null;
        int keyPos = 0;
        int wordPos = 0;
        int tailPos = 0;
        int state = -894652659;
        byte[] buf = null;
        while (true) {
            int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateLow = state >>> 8;
            int stateMerged = stateLow + stateHigh - (stateLow & stateHigh);
            int stateSum = (stateMerged ^ 0x56e7650f) + (stateMerged & 0x56e7650f) * 2;
            int hasWords = 1;
            int nextState = 145880015;
            state = 1298988808;
            // The same label derivation and case layout as in unscrambleBytes, so a change to one
            // routine has to be repeated in the other.
            switch (stateSum - 1434379843 + (~stateSum & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        int length = buf.length;
                        int negKeyPos = 0 - keyPos;
                        int notNegKeyPos = ~negKeyPos;
                        int keyIndex = (length | negKeyPos) - (0x23ed3929 & notNegKeyPos & length) + ((negKeyPos | 0x23ed3929) & length);
                        byte current = key[keyIndex];
                        int neighborLength = buf.length;
                        byte neighbor = key[(neighborLength ^ notNegKeyPos) + (negKeyPos | neighborLength) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        key[keyIndex] = (byte) ((byte) ((byte) 2 * (byte) (neighbor & ~negCurrent)) - (byte) (neighbor ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        int byte3Index = wordPos - 1 - (wordPos | 0xfffffffc);
                        byte keyByte3 = (byte) key[byte3Index];
                        int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int byte2Index = wordPos + 3 + (-1 - wordPos | 0xfffffffd);
                        int keyByte2 = key[byte2Index] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0x45bca602 | ~keyPart2 | keyPart3) - (keyPart2 & 0x45bca602 | keyPart3));
                        int byte1Index = ByteIndexMath.offset(0x29123d34 & wordPos, wordPos, 1, 0x29123d35 & wordPos);
                        int keyByte1 = key[byte1Index] & 0xff;
                        int keyUpper3 = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyUpper3 - 1 - (~(key[wordPos] & 0xff) | keyUpper3);
                        byte dataByte3 = (byte) buf[byte3Index];
                        int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = buf[byte2Index] & 0xff;
                        int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataPart3 | (~dataPart2 | 0xe56f6087)) - (dataPart2 & 0xe56f6087 | dataPart3));
                        int dataByte1 = buf[byte1Index] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = buf[wordPos] & 0xff;
                        int dataWord = (dataPart1 + dataUpper - (dataPart1 & dataUpper) & ~dataByte0) + dataByte0;
                        double keyAsDouble = keyWord;
                        int shiftedKey = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        int mixed = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int result = 659933421 - (mixed & 2 | -1983400303 - mixed);
                        buf[wordPos] = (byte) result;
                        buf[byte1Index] = (byte) (result >>> 8);
                        buf[byte2Index] = (byte) (result >>> 16);
                        buf[byte3Index] = (byte) (result >>> 24);
                        // Advances by one four-byte word, as in the other routine.
                        wordPos = (wordPos ^ 4) + (wordPos & 4) * 2;
                        int length = buf.length;
                        int negTail = 0 - buf.length % 4;
                        long pos = wordPos;
                        long limit = (length ^ negTail) + (length & negTail) * 2;
                        int more = 1 & (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31;
                        if (more != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        if (more != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        int length = buf.length;
                        int negTailPos = 0 - tailPos;
                        double keyValue = (byte) key[(length ^ negTailPos) + (length & negTailPos) * 2];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        keyPos = tailPos;
                        continue;
                    }
                case 614184219:
                    {
                        int length = buf.length;
                        int negKeyPos = 0 - keyPos;
                        int mask = LengthMaskMath.combine(negKeyPos, length);
                        int dataLength = buf.length;
                        byte dataByte = buf[(dataLength ^ negKeyPos) + (dataLength & negKeyPos) * 2];
                        int keyLength = buf.length;
                        int keyOffset = 0 - negKeyPos;
                        byte keyByte = key[(~keyOffset & keyLength) * 2 - (keyLength ^ keyOffset)];
                        buf[SlotIndexMath.resolve(length & 2 | mask, negKeyPos * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // Evaluates to keyPos - 1, stepping back one tail byte.
                        tailPos = (0xebda5001 | keyPos) + (0x1425affe | keyPos);
                        long pos = keyPos;
                        long limit = 2;
                        int done = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        if (done != 0) {
                            state = 196573321;
                        }
                        if (done != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        int length = dest.length;
                        int tail = 0 - (0 - dest.length % 4);
                        // Inputs shorter than four bytes skip the word stage.
                        if ((length ^ tail) - (~length & tail) * 2 <= 0) {
                            hasWords = 0;
                        }
                        if (hasWords != 0) {
                            nextState = 196573321;
                        }
                        if (hasWords != 0) {
                            state = -826922365;
                        } else {
                            state = nextState;
                        }
                        key = src;
                        buf = target;
                        wordPos = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        tailPos = buf.length % 4;
                        long pos = tailPos;
                        long limit = 1;
                        int noTail = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        if (noTail != 0) {
                            state = 196573321;
                        }
                        if (noTail != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    state = 196573321;
                    continue;
            }
            state = -518432968;
        }
    }

    /**
     * Does nothing; the scan, reporting and broadcast all run from initialize.
     */
    @Override
    public final void start() {
    }

    @Override
    public final void initialize(
            Context context
    ) {
        byte[] contextText = {};
        unscrambleBytes(contextText, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // Throws when context is null, before any scan work starts.
        Intrinsics.checkNotNullParameter(context, new String(contextText, charset).intern());
        // Without a filter, nothing is scanned, reported or broadcast.
        if(installerFilter == null) {
            return;
        }

        // PackageScanTask receives both sets. flaggedPackages is copied into the broadcast list
        // after the task has run.
        LinkedHashSet pendingGroups = new LinkedHashSet<>();
        LinkedHashSet flaggedPackages = new LinkedHashSet<>();

        PackageManager packageManager = context.getPackageManager();

        // The task is given this check, so it can reach this instance's methods during invoke.
        PackageScanTask task = new PackageScanTask(
                packageManager,
                this,
                pendingGroups,
                flaggedPackages
        );
        byte[] taskText = {};
        BaseCheck.descramble(taskText, new byte[]{});
        new String(taskText, charset).intern();

        // Scan duration in milliseconds
        long startMillis = System.nanoTime() / 1_000_000;
        // invoke runs the scan synchronously on the calling thread, and its result is cast to
        // DeviceFlags.
        DeviceFlags result = ((DeviceFlags)task.invoke());
        // Stores the elapsed whole milliseconds of the scan in the result before it is reported.
        result.cachedId = System.nanoTime() / 1_000_000 - startMillis;

        // Copying the LinkedHashSet keeps the order in which packages were flagged.
        ArrayList flaggedList = new ArrayList<>(flaggedPackages);
        byte[] spareText = {};
        decode(spareText, new byte[]{});
        new String(spareText, charset).intern();
        byte[] extraText = {};
        decode(extraText, new byte[]{});
        new String(extraText, charset).intern();
        byte[] resultLabel = {62, 102, -31, -66, -53, 65, -105};
        decode(resultLabel, new byte[]{47, 41, 63, 103, -86, 51, -14});
        // Reporting happens whether or not the result is incomplete or tampered.
        reportResult(
                new String(resultLabel, charset).intern(),
                result
        );
        // An incomplete scan is reported as an issue in addition to the result, not instead of it.
        if(result.isIncomplete()) {
            byte[] issueLabel = {};
            decode(issueLabel, new byte[]{});
            reportIssue(
                    new String(issueLabel, charset).intern()
            );
        }
        if(result.looksTampered()) {
            // Same bytes and key as the result label, and decode depends only on its two arrays,
            // so the message equals that label.
            byte[] messageBytes = {62, 102, -31, -66, -53, 65, -105};
            decode(messageBytes, new byte[]{47, 41, 63, 103, -86, 51, -14});
            String message = new String(messageBytes, charset).intern();
            byte[] actionBytes = {-77, 31, 107, 89, -34, -18, -66, -84, 88, -45, 31, 85, 4, 3, -63, -86, 101, 72, -55, 77};
            IntentNotifier.unscramble(actionBytes, new byte[]{-46, 111, 27, 119, -83, -117, -35, -39, 42, -70, 107, 44, 54, 45, -107, -30, 55, 13, -120, 25});
            // The action string comes from IntentNotifier.unscramble, not from this class's
            // routines. Its receivers must register for that exact action.
            Intent intent = new Intent(new String(actionBytes, charset).intern());
            byte[] messageKeyBytes = {-58, 54, 121, 96, -123, 62, 113};
            IntentNotifier.unscramble(messageKeyBytes, new byte[]{-85, 83, 10, 19, -28, 89, 20});
            // The extra keys below are also restored by IntentNotifier.unscramble, with key arrays
            // of matching length.
            intent.putExtra(new String(messageKeyBytes, charset).intern(), message);
            byte[] listKeyBytes = {-62, -22, 125, -78, -29, 120, 93, -75};
            IntentNotifier.unscramble(listKeyBytes, new byte[]{-78, -117, 30, -39, -126, 31, 56, -58});
            intent.putParcelableArrayListExtra(new String(listKeyBytes, charset).intern(), flaggedList);
            // Sent only when looksTampered is true, after the result has been reported.
            broadcaster.broadcastManager.sendBroadcast(intent);
        }
    }

    public final boolean collectIfSideloaded(
            PackageManager packageManager,
            PackageInfo packageInfo,
            ResultCollector collector
    ) {
        // applicationInfo may be null. That case is not exempt and goes on to the installer check.
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        Charset charset = StandardCharsets.UTF_8;
        boolean exempt;
        // 0x81 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
        if(appInfo == null || (appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
            String sourceDir = appInfo == null ? null : appInfo.sourceDir;
            boolean firstMatch = false;
            if(sourceDir != null) {
                byte[] firstPattern = {0, -20, -123, 55, 126, 38, -111, 53};
                unscrambleBytes(firstPattern, new byte[]{-45, -116, 110, -30, 102, 117, 78, -92});
                // The prefix test is case-sensitive because ignoreCase is false.
                firstMatch = StringsKt.startsWith(sourceDir, new String(firstPattern, charset).intern(), false);
            }
            boolean secondMatch = false;
            // The second prefix is checked only when the first did not match.
            if(!firstMatch && sourceDir != null) {
                byte[] secondPattern = {91, -127, -93, -58, 40, -59, 58, -66};
                unscrambleBytes(secondPattern, new byte[]{-120, -30, 116, 22, 32, -104, -34, 47});
                secondMatch = StringsKt.startsWith(sourceDir, new String(secondPattern, charset).intern(), false);
            }
            exempt = firstMatch || secondMatch;
        } else {
            exempt = true;
        }

        // Returns false, without touching the collector, for system apps, updated system apps and
        // packages under either prefix.
        if(exempt) {
            return false;
        }
        String packageName = packageInfo.packageName;
        byte[] packageNameText = {};
        unscrambleBytes(packageNameText, new byte[]{});
        // Throws when the package name is null, so the lookups below always get a name.
        Intrinsics.checkNotNullExpressionValue(packageName, new String(packageNameText, charset).intern());
        String installerName;
        try {
            // From Android 11 (API 30) the initiating installer is read from InstallSourceInfo;
            // older releases use getInstallerPackageName.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo sourceInfo = packageManager.getInstallSourceInfo(packageName);
                // getInitiatingPackageName can return null, for example when no installer was
                // recorded, which falls back to a fixed string.
                installerName = sourceInfo.getInitiatingPackageName();
                if(installerName == null) {
                    byte[] fallback = {};
                    unscrambleBytes(fallback, new byte[]{});
                    installerName = new String(fallback, charset).intern();
                }
            } else {
                installerName = packageManager.getInstallerPackageName(packageName);
                if(installerName == null) {
                    byte[] fallback = {};
                    unscrambleBytes(fallback, new byte[]{});
                    installerName = new String(fallback, charset).intern();
                }
            }
        } catch(Exception ignored) {
            byte[] fallback = {};
            unscrambleBytes(fallback, new byte[]{});
            installerName = new String(fallback, charset).intern();
        }

        byte[] expectedInstaller = {108, -104, -65, -107, 37, 91, 9, 96, 91, 56, -31, 29, -83, 91, -77, 73, 126, 97, 16};
        unscrambleBytes(expectedInstaller, new byte[]{107, -59, 96, 5, 32, 7, -33, -76, 72, 111, 55, -115, -73, 8, 83, -113, 23, 15, 119});
        // A package is accepted either when its installer equals the expected name or when the
        // filter's hints contain it. A null hints array means only the expected name counts.
        if(
            (Intrinsics.areEqual(
                    installerName,
                    new String(expectedInstaller, charset).intern()
            ) || (
                    installerFilter != null
                            && ((KeyBundle)installerFilter.target).hints != null
                            && ArraysKt.asList(((KeyBundle)installerFilter.target).hints).contains(installerName)
            ))) {
            return false;
        }
        byte[] recordLabel = {-111, 81, -52, -102, 0, -90, -61, 79, -92};
        unscrambleBytes(recordLabel, new byte[]{-100, 13, 41, 76, 5, -4, 29, -120, -42});
        // The record pairs a fixed label with the installer name found. true tells the caller that
        // something was added.
        collector.add(new InstallerRecord(
            new String(recordLabel, charset).intern(),
            installerName
        ));
        return true;
    }
}
