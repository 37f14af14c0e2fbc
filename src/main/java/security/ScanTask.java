/*
 * Runs a set of device checks and packs their outcomes into a three-flag CheckResult, or, for any
 * kind other than 0, looks for an installed package that the helper flags. runChecks works through
 * many tests in a fixed order: build tags, a native package scan, a system property, file paths,
 * binaries, PATH entries, writable locations, running processes, installed packages and recent
 * apps. Each positive test records a label and detail through helper.addError, and the outcomes
 * are ORed into three groups. run picks the branch from kind. The package branch reads and writes
 * a cached package name in the helper's packageCache store.
 */
package security;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.aheaditec.talsec_security.security.Natives;

import app.core.CheckTask;
import app.security2.PreferenceStore;
import app.security2.RootDetector;
import app.security2.StoreHolder;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Both branches of run build a CheckResult whose three arguments are the negations of group flags,
 * so a false argument marks a group in which some test fired.
 */
public final class ScanTask implements CheckTask {

    /**
     * Selects the branch in run: 0 runs runChecks, and every other value runs the package lookup.
     */
    public final int kind;
    /**
     * Supplies most individual checks, receives every finding through addError, and owns the
     * packageCache read and written by run.
     */
    public final RootDetector helper;
    /**
     * Used for application lookups, the PackageManager and the system service that lists running
     * processes.
     */
    public final Context context;

    /**
     * Stores the three values as given, with no validation or null checks.
     */
    public ScanTask(RootDetector helper, Context ctx, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.context = ctx;
    }

    /**
     * Builds three flags by ORing each test into a running boolean. Because `|` on booleans does
     * not short-circuit, every helper call in the chain runs even after an earlier test has fired,
     * so all findings are recorded. rootFlagged covers everything up to natives.p().
     * secondaryFlagged covers natives.k(), checkSuPaths and checkAllProperties. tertiaryFlagged
     * covers the vendor-dependent checks. The returned CheckResult holds their negations in that
     * order.
     */
    private final CheckResult runChecks() {
        RootDetector helper = this.helper;
        // Build.TAGS can be null, and a null value counts as not flagged.
        String tags = Build.TAGS;
        boolean tagsFlagged;
        if (tags != null) {
            byte[] tagBytes = {-47, -114, 26, 84, -121, 2, 26, 26, -122};
            // decode rewrites tagBytes in place using the second array, and the result is then
            // read as UTF-8; the same pattern produces every label, name and detail string below.
            RootDetector.decode(tagBytes, new byte[]{1, 25, -1, -62, 6, -101, -18, 5, -11});
            Charset charset = StandardCharsets.UTF_8;
            if (tags.contains(new String(tagBytes, charset).intern())) {
                tagsFlagged = true;
            } else {
                tagsFlagged = false;
            }
        } else {
            tagsFlagged = false;
        }
        if (tagsFlagged) {
            byte[] labelBytes = {36, 31, -77, -50, 9, -115, 96, 49, 56};
            RootDetector.decode(labelBytes, new byte[]{-86, 121, 76, 93, -55, 46, -77, -12, 75});
            Charset charset = StandardCharsets.UTF_8;
            // The whole tag string, not the matched part, is passed as the error detail.
            helper.addError(new String(labelBytes, charset).intern(), tags);
        }
        Natives natives = Natives.a;
        // A null array skips the whole native scan and leaves nativeFlagged false.
        String[] packageNames = natives.h();
        Context context = this.context;
        boolean nativeFlagged;
        if (packageNames != null) {
            List<String> sourceDirs = new ArrayList<>();
            for (String packageName : packageNames) {
                // Names that findApplicationInfo cannot resolve are skipped, so sourceDirArray may
                // be shorter than packageNames, or empty.
                ApplicationInfo info = RootDetector.findApplicationInfo(context, packageName);
                if (info != null) {
                    sourceDirs.add(info.sourceDir);
                }
            }
            String[] sourceDirArray = sourceDirs.toArray(new String[sourceDirs.size()]);
            byte[] messageBytes = {76, -117, -86, -18, 25, -65, 101, 80, 31, -27, -41};
            byte[] messageKey = {34, -22, -34, -121, 111, -38, 38, 56, 122, -122, -68};
            byte[] data = null;
            int offset = 0;
            int remainder = 0;
            int tail = 0;
            // Each pass derives the case selector next from state, then presets state to a fixed
            // value so that any case not assigning state still has one. The loop is left only
            // through the case that calls natives.d, via break decode.
            int state = -585497720;
            byte[] key = null;
            // State machine that mixes the key bytes into the message bytes in place, then runs the native check.
            decode:
            while (true) {
                // This is state multiplied by 0x1000000, by the identity x*y = (x&y)*(x|y) +
                // (x&~y)*(~x&y), so high is state shifted left 24 bits.
                int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
                int shifted = state >>> 8;
                int mixed = ~((~shifted | 0xf1cb17fb | high) - (shifted & 0xf1cb17fb | high));
                int folded = -1081514022 - (mixed & 2 | -10362931 - mixed);
                int next = Mixer.blend(folded | 0xe67a7917, folded, -428181225);
                state = 2100390411;
                switch (next) {
                    case -1819084085:
                        {
                            // This case works on one trailing byte. Both the read and write
                            // indexes simplify to data.length - tail; for example, with an 11-byte
                            // array and tail 3 the byte at index 8 is used.
                            int length = data.length;
                            int negTail = 0 - tail;
                            int dataLength = data.length;
                            int negNegTail = 0 - negTail;
                            byte dataByte = data[(dataLength & ~negNegTail) - (~dataLength & negNegTail)];
                            int keyLength = data.length;
                            byte keyByte = key[(keyLength | negTail) - (~negTail & 0x9bfb9859 & keyLength) + ((negTail | 0x9bfb9859) & keyLength)];
                            // 2*(k|d) - k - d equals k XOR d, so this XORs the data byte with the
                            // key byte at the same index.
                            data[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte))
                                    - (byte) keyByte) - (byte) dataByte);
                            // For tail 3, 2 and 1 this evaluates to 2, 1 and 0, one less than
                            // tail, which steps through the trailing bytes.
                            remainder = 4 - (tail & 2 | 5 - tail);
                            long tailValue = tail;
                            long two = 2;
                            // below is 1 exactly when tail is less than 2; in that case the loop
                            // continues without the reset to -2079636786 at the end of the pass.
                            int below = (tailValue < two ? -1 : tailValue == two ? 0 : 1) >>> 31 & 1;
                            if (below == 0) {
                                state = -897645243;
                            }
                            if (below != 0) {
                                continue;
                            }
                            break;
                        }
                    case -1350640889:
                        // Binds the working arrays to the message and key buffers and starts the
                        // word offset at 0. Both buffers are then changed in place.
                        data = messageBytes;
                        key = messageKey;
                        state = -1469476344;
                        offset = 0;
                        continue;
                    case -477594107:
                        {
                            int length = data.length;
                            int negTail = 0 - tail;
                            // Like the trailing-byte case, keyIndex simplifies to data.length -
                            // tail, and otherByte is read from the same index, so this rewrites
                            // one key byte from its own value.
                            int keyIndex = (length | negTail) - (~negTail & 0xe14783f0 & length) + ((negTail | 0xe14783f0) & length);
                            byte keyByte = key[keyIndex];
                            int keyLength = data.length;
                            byte otherByte = key[(negTail | keyLength) * 2 - (keyLength ^ negTail)];
                            int negated = (byte) 0 - (byte) keyByte;
                            int merged = negated | otherByte;
                            key[keyIndex] = (byte) ((byte) ((byte) merged - (byte) ((byte) 2 * (byte) negated))
                                    + (byte) (otherByte ^ negated ^ merged));
                            state = -1057239115;
                            continue;
                        }
                    case 769572960:
                        {
                            Charset charset = StandardCharsets.UTF_8;
                            // natives.d receives the resolved source directories; only a true
                            // result records an error.
                            nativeFlagged = natives.d(sourceDirArray);
                            if (nativeFlagged) {
                                byte[] labelBytes = {};
                                RootDetector.decode(labelBytes,
                                        new byte[]{});
                                String label = new String(labelBytes, charset).intern();
                                byte[] detailBytes = {};
                                RootDetector.decode(detailBytes, new byte[]{});
                                helper.addError(label, new String(detailBytes, charset).intern());
                            }
                            break decode;
                        }
                    case 783648904:
                        {
                            // For an offset that is a multiple of 4, last is offset+3, third
                            // (below) is offset+2 and second is offset+1, so the case covers four
                            // consecutive bytes.
                            int last = offset + 4 + (-1 - offset | 0xfffffffc);
                            byte keyTop = (byte) key[last];
                            // keyTop is a signed byte; the product is keyTop times 0x1000000,
                            // putting that byte in the top 8 bits, and the sign bits above are
                            // shifted out.
                            int keyWord = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                            int evenBit = offset & 2;
                            int third = offset + 2 - evenBit;
                            int keyThird = key[third] & 0xff;
                            int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                            int keyUpper = ~((keyWord | (~keyThirdShifted | 0x1bdaa809)) - (keyThirdShifted & 0x1bdaa809 | keyWord));
                            int second = offset + 1 - (offset & 1);
                            int keySecond = key[second] & 0xff;
                            int keySecondShifted = keySecond * (~keySecond & 0x100);
                            int keyHigher = ~((keyUpper | (~keySecondShifted | 0x4f34c9ef)) - (keySecondShifted & 0x4f34c9ef | keyUpper));
                            int keyFirst = key[offset] & 0xff;
                            int keyInt = Combiner.combine(keyHigher, keyFirst, -1 - keyHigher | -1 - keyFirst);
                            byte dataTop = (byte) data[last];
                            int dataWord = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                            int dataThird = data[third] & 0xff;
                            int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                            int dataUpper = Mixer.fold(~dataWord & 0x622bed86 & dataThirdShifted, dataThirdShifted, dataWord, (dataWord | 0x622bed86) & dataThirdShifted);
                            int dataSecond = data[second] & 0xff;
                            int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                            int dataHigher = ~((dataUpper | (~dataSecondShifted | 0x853f6546)) - (dataSecondShifted & 0x853f6546 | dataUpper));
                            int dataFirst = data[offset] & 0xff;
                            int dataInt = Combiner.combine(dataHigher, dataFirst, -1 - dataHigher | -1 - dataFirst);
                            double keyValue = keyInt;
                            // Any comparison with NaN is false, so the ternary yields 1, 1 >>> 31
                            // is 0, and shiftedKey equals keyInt.
                            int shiftedKey = keyInt << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                            // a + b - 2*(a&b) equals a XOR b, so word is keyInt XOR dataInt,
                            // written back with its low byte at offset and its top byte at last.
                            int word = shiftedKey + dataInt - (shiftedKey & dataInt) * 2;
                            data[offset] = (byte) word;
                            data[second] = (byte) (word >>> 8);
                            data[third] = (byte) (word >>> 16);
                            data[last] = (byte) (word >>> 24);
                            // With evenBit 0 for an offset that is a multiple of 4, this is -11 -
                            // (-15 - offset), which is offset + 4; for example, 0 becomes 4.
                            offset = -11 - (-15 - offset | evenBit);
                            int length = data.length;
                            int lengthMask = LengthMasks.mask(data.length);
                            long offsetValue = offset;
                            long limit = (length & ~lengthMask) * 2 - (length ^ lengthMask);
                            int more = (offsetValue < limit ? -1 : offsetValue == limit ? 0 : 1) >>> 31 & 1;
                            // When more is set, the later assignment overrides this one, so the
                            // net next state is -1469476344 while words remain and 1251644638
                            // otherwise.
                            if (more != 0) {
                                state = -897645243;
                            } else {
                                state = 1251644638;
                            }
                            if (more != 0) {
                                state = -1469476344;
                            }
                            continue;
                        }
                    case 1758587480:
                        {
                            int length = data.length;
                            int negRemainder = 0 - remainder;
                            // The key index simplifies to data.length - remainder. The NaN
                            // comparison below is always false, so the result is 1, and this case
                            // always sets state to -1057239115.
                            double keyValue = (byte) key[(length | negRemainder) - (0x310b7971 & ~negRemainder & length)
                                    + ((negRemainder | 0x310b7971) & length)];
                            if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                                state = -897645243;
                            } else {
                                state = -1057239115;
                            }
                            tail = remainder;
                            continue;
                        }
                    case 2013813686:
                        {
                            // For the 11-byte message this gives 3, the number of bytes left after
                            // whole 4-byte words.
                            remainder = data.length % 4;
                            long remainderValue = remainder;
                            long one = 1;
                            // none is 1 only when the length is a multiple of 4, meaning no
                            // trailing bytes remain.
                            int none = (remainderValue < one ? -1 : remainderValue == one ? 0 : 1) >>> 31 & 1;
                            if (none != 0) {
                                state = 2100390411;
                            } else {
                                state = -897645243;
                            }
                            if (none != 0) {
                                continue;
                            }
                            break;
                        }
                    default:
                        state = -897645243;
                        continue;
                }
                state = -2079636786;
            }
        } else {
            nativeFlagged = false;
        }
        boolean afterNative = tagsFlagged | nativeFlagged;
        byte[] propertyBytes = {-37, 18, -26, 54, 48, 85, -59, 45, -69, -128, 110, 118, -2};
        RootDetector.decode(propertyBytes, new byte[]{13, 111, 118, -3, -79, 32, 66, -9, 56, 15, -126, -76, -101});
        Charset charset = StandardCharsets.UTF_8;
        String propertyName = new String(propertyBytes, charset).intern();
        byte[] propertyValueBytes = {-127};
        RootDetector.decode(propertyValueBytes, new byte[]{-80});
        // The property check runs even if earlier tests already fired.
        boolean afterProperty = afterNative | helper.checkSystemProperty(propertyName, new String(propertyValueBytes, charset).intern());
        String[] knownPaths = RootIndicators.knownPaths;
        int pathCount = knownPaths.length;
        int pathIndex = 0;
        boolean pathFound;
        // Stops at the first listed path that exists and records that path as the detail; later
        // paths are not checked.
        while (true) {
            if (pathIndex >= pathCount) {
                pathFound = false;
                break;
            }
            String path = knownPaths[pathIndex];
            if (!new File(path).exists()) {
                pathIndex++;
                continue;
            }
            byte[] labelBytes = {-62, -79, -14, -71, 78, -77, 27, 41};
            RootDetector.decode(labelBytes, new byte[]{20, -16, 11, 104, -94, -63, -7, -29});
            Charset pathCharset = StandardCharsets.UTF_8;
            helper.addError(new String(labelBytes, pathCharset).intern(), path);
            pathFound = true;
            break;
        }
        boolean afterPaths = afterProperty | pathFound;
        String[] binaryNames = RootIndicators.binaryNames;
        int binaryCount = binaryNames.length;
        int binaryIndex = 0;
        boolean binaryFound;
        while (true) {
            if (binaryIndex >= binaryCount) {
                binaryFound = false;
                break;
            }
            // This loop stops at the first name checkBinaryFiles reports and adds no error of its
            // own.
            if (helper.checkBinaryFiles(binaryNames[binaryIndex])) {
                binaryFound = true;
                break;
            }
            binaryIndex++;
        }
        boolean afterBinaries = afterPaths | binaryFound;
        byte[] envNameBytes = {-32, -84, -77, 67};
        RootDetector.decode(envNameBytes, new byte[]{-44, -37, 113, -18});
        Charset envCharset = StandardCharsets.UTF_8;
        String pathEnv = System.getenv(new String(envNameBytes, envCharset).intern());
        byte[] separatorBytes = {81};
        RootDetector.decode(separatorBytes, new byte[]{107});
        // String.split treats the decoded separator as a regular expression.
        String[] pathParts = pathEnv.split(new String(separatorBytes, envCharset).intern());
        int dirCount = pathParts.length;
        int dirIndex = 0;
        boolean pathBinaryFound;
        while (true) {
            if (dirIndex >= dirCount) {
                pathBinaryFound = false;
                break;
            }
            String dir = pathParts[dirIndex];
            byte[] fileNameBytes = {84, -1};
            RootDetector.decode(fileNameBytes, new byte[]{39, -118});
            Charset fileCharset = StandardCharsets.UTF_8;
            String fileName = new String(fileNameBytes, fileCharset).intern();
            // Looks for one fixed file name inside each PATH directory. The first directory
            // containing it is recorded as the detail and ends the loop.
            if (!new File(dir, fileName).exists()) {
                dirIndex++;
                continue;
            }
            byte[] labelBytes = {-72, 76, -82, -64, 40, -83, -48, -67};
            RootDetector.decode(labelBytes, new byte[]{47, 79, 105, 77, -100, -5, 54, 72});
            helper.addError(new String(labelBytes, fileCharset).intern(), dir);
            pathBinaryFound = true;
            break;
        }
        boolean afterPathEnv = afterPathEnv(afterBinaries, pathBinaryFound);
        byte[] requiredFileBytes = {111, -107, -117, -57, 66, 59, -1, 48, 16, 60, -127, 127, -127, -23, 66, 88, 13, 9, -32, -101, -30, 74, 12};
        RootDetector.decode(requiredFileBytes,
                new byte[]{60, -16, -124, 90, -55, 78, 2, -68, -57, 76, -97, -120, 75, -94, -52, -107, -44, -104, 55, -111, -112, 41, 105});
        Charset fileCharset = StandardCharsets.UTF_8;
        String requiredFile = new String(requiredFileBytes, fileCharset).intern();
        // Unlike the other file tests, this one flags when the file is absent.
        boolean exists = new File(requiredFile).exists();
        boolean fileMissing = !exists;
        if (!exists) {
            byte[] labelBytes = {-58, -88, -45, -85, 50, -11, -48};
            RootDetector.decode(labelBytes,
                    new byte[]{25, -13, 41, 103, 92, -128, -88});
            String label = new String(labelBytes, fileCharset).intern();
            byte[] detailBytes = {-49, -108, -35, -3, 102, -50, 64, 116};
            RootDetector.decode(detailBytes,
                    new byte[]{23, -21, 60, 1, 104, -48, -41, -78});
            helper.addError(label, new String(detailBytes, fileCharset).intern());
        }
        boolean afterFileCheck = afterPathEnv | fileMissing;
        String[] writablePaths = RootIndicators.writablePaths;
        int writableCount = writablePaths.length;
        int writableIndex = 0;
        boolean writableFound;
        while (true) {
            if (writableIndex >= writableCount) {
                writableFound = false;
                break;
            }
            String writablePath = writablePaths[writableIndex];
            // Only the first writable location is recorded; the loop ends there.
            if (!new File(writablePath).canWrite()) {
                writableIndex++;
                continue;
            }
            byte[] labelBytes = {-122, 100, -3, -19, -13, 75, -92, -19, -1, 70, 3, 18};
            RootDetector.decode(labelBytes, new byte[]{93, 32, 6, 36, -10, 91, 122, 53, -13, 85, 1, 28});
            Charset serviceCharset = StandardCharsets.UTF_8;
            helper.addError(new String(labelBytes, serviceCharset).intern(), writablePath);
            writableFound = true;
            break;
        }
        boolean afterWritable = afterFileCheck | writableFound;
        byte[] processLabelBytes = {-37, -71, -24, 38, 3, -23, 123, 79, -109, 69, 22};
        RootDetector.decode(processLabelBytes,
                new byte[]{13, -56, 53, -3, -9, -92, -126, -46, -10, 54, 101});
        Charset serviceCharset = StandardCharsets.UTF_8;
        String processLabel = new String(processLabelBytes, serviceCharset).intern();
        byte[] serviceNameBytes = {-61, 68, -128, -16, -33, -62, 4, -3};
        RootDetector.decode(serviceNameBytes, new byte[]{6, 81, -122, 59, -11, -39, 2, 38});
        // A null service skips the process scan and leaves processFound false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(new String(serviceNameBytes, serviceCharset).intern());
        boolean processFound;
        processScan:
        {
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                        String processName = info.processName;
                        if (processName != null) {
                            String[] rootPackages = RootIndicators.rootPackages;
                            int markerCount = rootPackages.length;
                            int markerIndex = 0;
                            // For one process name, every rootPackages entry is tested as a
                            // substring. When the list is exhausted, one extra decoded marker is
                            // tested. If that also fails, break moves on to the next process. The
                            // first match records an error and leaves the whole block through
                            // processScan.
                            while (true) {
                                String detail;
                                if (markerIndex < markerCount) {
                                    if (!processName.contains(rootPackages[markerIndex])) {
                                        markerIndex++;
                                        continue;
                                    }
                                    byte[] detailBytes = {112, -126, 117, -85, -11, -79, -4, -34, 59, 9, -117};
                                    RootDetector.decode(detailBytes, new byte[]{102, 31, -120, 121, -55, -2, 13, 42, 90, 110, -18});
                                    Charset processCharset = StandardCharsets.UTF_8;
                                    // This detail is decoded from the same byte pair as
                                    // packageLabel below.
                                    detail = new String(detailBytes, processCharset);
                                } else {
                                    byte[] markerBytes = {83, 24, -120, 58, -55, -105, -70, 72};
                                    RootDetector.decode(markerBytes, new byte[]{-109, 100, -97, -15, 2, -21, 95, -34});
                                    Charset processCharset = StandardCharsets.UTF_8;
                                    if (!processName.contains(new String(markerBytes, processCharset).intern())) {
                                        break;
                                    }
                                    byte[] detailBytes = {-125, 106, 16, -18, -17, 102, 89, 71};
                                    RootDetector.decode(detailBytes, new byte[]{84, 45, -58, 49, -10, 57, -92, -57});
                                    detail = new String(detailBytes, processCharset);
                                }
                                helper.addError(processLabel, detail.intern());
                                processFound = true;
                                break processScan;
                            }
                        }
                    }
                }
            }
            // Reached only when no running process matched, since a match leaves the block before
            // this line.
            processFound = false;
        }
        // checkRootTools(false) is always called, whatever the earlier results were.
        boolean afterProcesses = afterWritable | processFound | helper.checkRootTools(false);
        byte[] packageLabelBytes = {112, -126, 117, -85, -11, -79, -4, -34, 59, 9, -117};
        RootDetector.decode(packageLabelBytes,
                new byte[]{102, 31, -120, 121, -55, -2, 13, 42, 90, 110, -18});
        Charset processCharset = StandardCharsets.UTF_8;
        String packageLabel = new String(packageLabelBytes, processCharset).intern();
        String[] rootPackages = RootIndicators.rootPackages;
        int packageCount = rootPackages.length;
        int packageIndex = 0;
        boolean packageFound;
        while (true) {
            if (packageIndex >= packageCount) {
                packageFound = false;
                break;
            }
            // A null lookup means the package could not be resolved, and the next name is tried.
            // The first resolved name records one error with a fixed detail, not the package name.
            if (RootDetector.findApplicationInfo(context, rootPackages[packageIndex]) == null) {
                packageIndex++;
                continue;
            }
            byte[] detailBytes = {40, -121, -83, 10, 28, -90, 57, -62, 12};
            RootDetector.decode(detailBytes, new byte[]{-91, 26, 108, 25, -95, -1, -57, 65, 104});
            Charset appCharset = StandardCharsets.UTF_8;
            helper.addError(packageLabel, new String(detailBytes, appCharset).intern());
            packageFound = true;
            break;
        }
        // checkRecentApps is always called, even when a package was already found.
        boolean afterPackages = afterProcesses | packageFound | helper.checkRecentApps(context);
        boolean primaryNativeFlagged;
        if (natives.p()) {
            byte[] labelBytes = {};
            RootDetector.decode(labelBytes, new byte[]{});
            Charset appCharset = StandardCharsets.UTF_8;
            String label = new String(labelBytes, appCharset).intern();
            byte[] detailBytes = {};
            RootDetector.decode(detailBytes, new byte[]{});
            helper.addError(label, new String(detailBytes, appCharset).intern());
            primaryNativeFlagged = true;
        } else {
            primaryNativeFlagged = false;
        }
        // rootFlagged is complete here and becomes the first CheckResult argument.
        boolean rootFlagged = afterPackages | primaryNativeFlagged;
        boolean secondaryNativeFlagged;
        // natives.k() starts the second group, independent of everything ORed into rootFlagged.
        if (natives.k()) {
            byte[] labelBytes = {};
            RootDetector.decode(labelBytes, new byte[]{});
            Charset appCharset = StandardCharsets.UTF_8;
            String label = new String(labelBytes, appCharset).intern();
            byte[] detailBytes = {};
            RootDetector.decode(detailBytes, new byte[]{});
            helper.addError(label, new String(detailBytes, appCharset).intern());
            secondaryNativeFlagged = true;
        } else {
            secondaryNativeFlagged = false;
        }
        byte[] suPathBytes = {69, -83};
        RootDetector.decode(suPathBytes, new byte[]{54, -40});
        // Both helper calls run regardless of the native result, because of the non-short-circuit
        // `|`.
        boolean secondaryFlagged = secondaryNativeFlagged | helper.checkSuPaths(new String(suPathBytes, charset).intern()) | helper.checkAllProperties();
        byte[] vendorBytes = {};
        RootDetector.decode(vendorBytes, new byte[]{});
        String vendor = new String(vendorBytes, charset).intern();
        byte[] expectedVendorBytes = {};
        RootDetector.decode(expectedVendorBytes, new byte[]{});
        boolean vendorFlagged;
        // Only when the decoded vendor string equals the expected one are the binary, execution,
        // path and match checks run; otherwise this group adds false.
        if (vendor.equals(new String(expectedVendorBytes, charset).intern())) {
            byte[] binaryBytes = {121, 17};
            RootDetector.decode(binaryBytes, new byte[]{10, 100});
            boolean binaryPresent = helper.checkBinaryFiles(new String(binaryBytes, charset).intern());
            byte[] commandBytes = {121, 17};
            RootDetector.decode(commandBytes, new byte[]{10, 100});
            // tryExecute is given the same decoded text as the binary name checked just above.
            boolean vendorChecks = binaryPresent | helper.tryExecute(new String(commandBytes, charset).intern());
            byte[] vendorPathBytes = {};
            RootDetector.decode(vendorPathBytes, new byte[]{});
            vendorFlagged = vendorChecks | helper.checkSuPaths(new String(vendorPathBytes, charset).intern()) | helper.reportMatch();
        } else {
            vendorFlagged = false;
        }
        byte[] otherVendorBytes = {};
        RootDetector.decode(otherVendorBytes, new byte[]{});
        String otherVendor = new String(otherVendorBytes, charset).intern();
        byte[] expectedOtherVendorBytes = {};
        RootDetector.decode(expectedOtherVendorBytes, new byte[]{});
        // runNativeCheck is called only when the second vendor comparison holds; otherwise
        // tertiaryFlagged is just vendorFlagged.
        boolean tertiaryFlagged = otherVendor.equals(new String(expectedOtherVendorBytes, charset).intern()) ? vendorFlagged | helper.runNativeCheck() : vendorFlagged;
        // Each argument is negated, so a group that found nothing passes true.
        return new CheckResult(!rootFlagged, !secondaryFlagged, !tertiaryFlagged);
    }

    /**
     * Plain non-short-circuit OR of the running flag with the PATH search result.
     */
    private static boolean afterPathEnv(boolean previous, boolean found) {
        return previous | found;
    }

    /**
     * The package branch first trusts a cached name if the helper still flags it. Otherwise it
     * deletes the cache entry and searches activities matching a decoded intent action, caching
     * the first flagged package found. Only the first CheckResult argument can be false here; the
     * other two are always true.
     */
    @Override
    public final CheckResult run() {
        // Kind 0 runs the device checks; any other kind looks for a flagged package.
        switch (kind) {
            case 0:
                return runChecks();
            default:
                {
                    RootDetector helper = this.helper;
                    PackageManager packageManager = context.getPackageManager();
                    StoreHolder packageCache = helper.packageCache;
                    boolean found;
                    lookup:
                    {
                        if (packageCache != null) {
                            PreferenceStore store = packageCache.store;
                            byte[] keyBytes = {26, 50, 22, -9, -92, 98, 29, -94, 75, -84, 71, -20, 3, -118};
                            StoreHolder.transform(keyBytes, new byte[]{-40, 115, -23, 62, 47, 53, -21, 84, -114, -6, -46, 47, 100, -17});
                            Charset charset = StandardCharsets.UTF_8;
                            // A cached name that the helper still flags ends the lookup at once,
                            // without querying activities.
                            String cached = store.read(new String(keyBytes, charset).intern());
                            if (cached != null) {
                                if (helper.isFlaggedPackage(packageManager, cached)) {
                                    found = true;
                                    break lookup;
                                }
                                byte[] removeKeyBytes = {26, 50, 22, -9, -92, 98, 29, -94, 75, -84, 71, -20, 3, -118};
                                StoreHolder.transform(removeKeyBytes, new byte[]{-40, 115, -23, 62, 47, 53, -21, 84, -114, -6, -46, 47, 100, -17});
                                String removeKey = new String(removeKeyBytes, charset).intern();
                                SharedPreferences.Editor editor = store.prefs.edit();
                                // The removal goes straight through the SharedPreferences editor,
                                // so the key is passed through PreferenceStore.hashKey here; apply
                                // writes asynchronously.
                                editor.remove(PreferenceStore.hashKey(removeKey));
                                editor.apply();
                            }
                        }
                        // Set before the try, so an exception anywhere inside leaves found false.
                        found = false;
                        try {
                            byte[] actionBytes = {-123, -21, -55, 109, -75, -81, -109, 61, 71, -50, -9, 119, -22, 81, 105, 22, -66, -16, 42, 118, -94, 34, 10, -15, 23, -14};
                            RootDetector.decode(actionBytes,
                                    new byte[]{72, -73, 95, -94, 54, -12, 97, -114, -126, -43, 29, -65, -32, 75, -11, 25, 1, -86, -11, -73, 40, 62, 49, 18, 94, -68});
                            Charset charset = StandardCharsets.UTF_8;
                            String action = new String(actionBytes, charset).intern();
                            // MATCH_ALL asks the PackageManager not to filter the results to
                            // default-category activities only.
                            List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent(action), PackageManager.MATCH_ALL);
                            if (activities != null) {
                                Iterator<ResolveInfo> iterator = activities.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        // Running out of activities leaves the block with found
                                        // still false, skipping the assignment at the end of the
                                        // try.
                                        break lookup;
                                    }
                                    ActivityInfo activityInfo = iterator.next().activityInfo;
                                    if (activityInfo != null) {
                                        String packageName = activityInfo.packageName;
                                        // Entries with a null activityInfo or package name, or a
                                        // package the helper does not flag, are skipped.
                                        if (packageName == null || !helper.isFlaggedPackage(packageManager, packageName)) {
                                            continue;
                                        }
                                        if (packageCache != null) {
                                            PreferenceStore store = packageCache.store;
                                            byte[] storeKeyBytes = {26, 50, 22, -9, -92, 98, 29, -94, 75, -84, 71, -20, 3, -118};
                                            StoreHolder.transform(storeKeyBytes, new byte[]{-40, 115, -23, 62, 47, 53, -21, 84, -114, -6, -46, 47, 100, -17});
                                            Charset storeCharset = StandardCharsets.UTF_8;
                                            // The flagged name is stored under the same decoded
                                            // key that the cache check reads, so the next run can
                                            // take the fast path.
                                            store.write(new String(storeKeyBytes, storeCharset).intern(), packageName);
                                        }
                                        // This break leaves only the inner loop, which falls
                                        // through to found = true.
                                        break;
                                    }
                                }
                                found = true;
                            }
                        } catch (Exception e) {}
                    }
                    // A found package makes the first argument false; the other two groups are
                    // reported as passing.
                    return new CheckResult(!found, true, true);
                }
        }
    }
}
