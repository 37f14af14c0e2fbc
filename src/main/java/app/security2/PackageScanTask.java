/*
 * Checks every installed package and flags those that match lists held in a KeyBundle, which is
 * reached through the installer filter of the shared InstallerScanTask. A package is skipped if
 * ConfigRegistry.secondary contains it, or if ConfigRegistry.primary already holds its current
 * lastUpdateTime. Otherwise the checks run in a fixed order: a name match in the keys list, then
 * an APK digest match, then a fully granted permission set from the matrix confirmed by
 * collectIfSideloaded, then collectIfSideloaded alone. Flagged packages go into the
 * caller-supplied sets; unflagged ones get their update time stored so unchanged packages are
 * skipped on later runs. The run ends by handing pendingGroups to state.collected and returning
 * DeviceFlags.
 */
package app.security2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import core.Decoder;
import kotlin.jvm.functions.Function0;
import model.FlaggedPackage;
import app.events.KeyBundle;
import kotlin.io.CloseableKt;
import text.JsonExtractor;
import app.bluetooth.DeviceWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Walks installed packages and flags those matching the configured package, hash or permission lists. */
public final class PackageScanTask implements Function0<Object> {

    /**
     * Used to list installed packages; it is also passed to collectIfSideloaded.
     */
    public final PackageManager packageManager;
    /**
     * Supplies installerFilter, collectIfSideloaded and the collected list that receives the
     * grouped findings.
     */
    public final InstallerScanTask checkState;
    /**
     * Receives one ResultCollector per flagged package that produced at least one record; it is
     * owned by the caller and may already hold entries.
     */
    public final LinkedHashSet pendingGroups;
    /**
     * Receives one FlaggedPackage per flagged package; its emptiness after the loop decides the
     * first DeviceFlags value.
     */
    public final LinkedHashSet flaggedPackages;

    public PackageScanTask(PackageManager packageManager, InstallerScanTask checkState,
                           LinkedHashSet pendingGroups, LinkedHashSet flaggedPackages) {
        this.packageManager = packageManager;
        this.checkState = checkState;
        this.pendingGroups = pendingGroups;
        this.flaggedPackages = flaggedPackages;
    }

    /**
     * Runs the whole scan in a single call and returns a DeviceFlags; both ConfigRegistry stores
     * must be initialised first, or it throws.
     */
    @Override
    public Object invoke() {
        PackageManager pm = packageManager;
        // GET_PERMISSIONS is required so that requestedPermissions and requestedPermissionsFlags
        // are filled in for the permission-set check below.
        List packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA);
        byte[] packagesLabel = {};
        InstallerScanTask.decode(packagesLabel, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(packages, new String(packagesLabel, StandardCharsets.UTF_8).intern());
        InstallerScanTask state = checkState;
        Iterator it = packages.iterator();
        while (it.hasNext()) {
            PackageInfo info = (PackageInfo) it.next();
            String pkg = info.packageName;
            byte[] pkgLabel = {};
            InstallerScanTask.decode(pkgLabel, new byte[]{});
            Intrinsics.checkNotNullExpressionValue(pkg, new String(pkgLabel, StandardCharsets.UTF_8).intern());
            byte[] secondaryName = {};
            ConfigRegistry.decode(secondaryName, new byte[]{});
            new String(secondaryName, StandardCharsets.UTF_8).intern();
            PreferenceStore store = ConfigRegistry.secondary;
            // If the store has not been initialised, this throws an uninitialised-property
            // exception instead of continuing with null.
            if (store == null) {
                byte[] err = {};
                ConfigRegistry.decode(err, new byte[]{});
                Intrinsics.throwUninitializedPropertyAccessException(new String(err, StandardCharsets.UTF_8).intern());
                throw null;
            }
            // A package listed in this store is skipped entirely, so no findings are made for it
            // and no update time is stored.
            if (!store.contains(pkg)) {
                long updateTime = info.lastUpdateTime;
                byte[] primaryName = {};
                ConfigRegistry.decode(primaryName, new byte[]{});
                new String(primaryName, StandardCharsets.UTF_8).intern();
                PreferenceStore lastSeen = ConfigRegistry.primary;
                if (lastSeen == null) {
                    byte[] err = {};
                    ConfigRegistry.decode(err, new byte[]{});
                    Intrinsics.throwUninitializedPropertyAccessException(new String(err, StandardCharsets.UTF_8).intern());
                    throw null;
                }
                // The stored value is compared as text with the decimal form of lastUpdateTime;
                // for example, a stored "12345" matches an update time of 12345, so the unchanged
                // package is skipped.
                if (Intrinsics.areEqual(lastSeen.read(pkg), String.valueOf(updateTime))) {
                    continue;
                }
                ResultCollector findings = new ResultCollector();
                DeviceWrapper filter = state.installerFilter;
                List safeInstallers = null;
                if (filter != null) {
                    String[] installers = ((KeyBundle) filter.target).keys;
                    if (installers != null) safeInstallers = ArraysKt.toList(installers);
                }
                String sideloadReason = null;  // reassigned per branch
                // This is true only when the keys list is present, non-empty and contains this
                // package's own name; that case is handled by the else branch, which flags the
                // package.
                boolean trusted = safeInstallers != null && !safeInstallers.isEmpty()
                        && safeInstallers.indexOf(info.packageName) >= 0;
                if (!trusted) {
                    List hashes = null;
                    if (filter != null) {
                        String[] digests = ((KeyBundle) filter.target).digests;
                        if (digests != null) hashes = ArraysKt.toList(digests);
                    }
                    String hashValue = null;
                    // The APK is hashed only when a non-empty digest list exists and the package
                    // has a sourceDir, so a package without a source path never matches by hash.
                    if (hashes != null && !hashes.isEmpty()) {
                        ApplicationInfo appInfo = info.applicationInfo;
                        if (appInfo != null) {
                            String sourceDir = appInfo.sourceDir;
                            if (sourceDir != null) {
                                File file = new File(sourceDir);
                                try {
                                    byte[] algorithm = {76, -27, -49, -64, -14, 25, -81};
                                    InstallerScanTask.decode(algorithm, new byte[]{-69, -48, 124, 79, -64, 44, -103});
                                    // The algorithm name is the string produced by
                                    // InstallerScanTask.decode from the two byte arrays above.
                                    MessageDigest digest = MessageDigest.getInstance(
                                            new String(algorithm, StandardCharsets.UTF_8).intern());
                                    FileInputStream in = new FileInputStream(file);
                                    try {
                                        // The file is read in 8192-byte chunks, so a large APK is
                                        // never held in memory all at once.
                                        byte[] buf = new byte[8192];
                                        while (true) {
                                            int n = in.read(buf);
                                            if (n == -1) break;
                                            digest.update(buf, 0, n);
                                        }
                                    } catch (Throwable t) {
                                        // The stream is closed with the original throwable
                                        // attached and then rethrown, so the outer catch still
                                        // sees the first failure.
                                        CloseableKt.closeFinally(in, t);
                                        throw t;
                                    }
                                    CloseableKt.closeFinally(in, null);
                                    byte[] result = digest.digest();
                                    byte[] resultLabel = {};
                                    InstallerScanTask.decode(resultLabel, new byte[]{});
                                    Intrinsics.checkNotNullExpressionValue(result, new String(resultLabel, StandardCharsets.UTF_8).intern());
                                    // Each digest byte is turned into text by JsonExtractor(2) and
                                    // the pieces are joined with no separator, prefix or suffix; a
                                    // limit of -1 means the result is never truncated.
                                    hashValue = ArraysKt.joinToString(result, "", "", "", -1, "...", new JsonExtractor(2));
                                } catch (Exception e) {
                                    // Any failure, such as an unreadable file or an unknown
                                    // algorithm, leaves hashValue null, and the membership test
                                    // below is made with null.
                                    hashValue = null;
                                }
                                if (hashes.contains(hashValue)) {
                                    byte[] keyBytes = {95, 83, 106, 24, -39, 104, -95};
                                    InstallerScanTask.decode(keyBytes, new byte[]{90, 13, -73, -78, -72, 27, -55});
                                    String recordKey = new String(keyBytes, StandardCharsets.UTF_8).intern();
                                    findings.add(new InstallerRecord(recordKey, hashValue));
                                    byte[] reasonBytes = {8, 22, 25, 35, -128, 117, 75, -84, -54, 109, -28, -2, 22, 100, 96};
                                    InstallerScanTask.decode(reasonBytes, new byte[]{14, 76, -8, -26, -113, 47, -112, 121, -46, 62, 50, 84, 119, 23, 8});
                                    sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                                }
                            }
                        }
                    }
                    // Permission sets are only checked when no hash matched
                    if (sideloadReason == null) {
                        // The two arrays run in parallel: flags[i] describes requested[i], so the
                        // index n advances once per requested permission.
                        String[] requested = info.requestedPermissions;
                        int[] flags = info.requestedPermissionsFlags;
                        ArrayList restricted = null;
                        if (filter != null) {
                            String[][] matrix = ((KeyBundle) filter.target).matrix;
                            if (matrix != null) {
                                // Each matrix row becomes one list; a null row makes checkNotNull
                                // throw.
                                restricted = new ArrayList(matrix.length);
                                for (String[] permissionSet : matrix) {
                                    Intrinsics.checkNotNull(permissionSet);
                                    restricted.add(ArraysKt.toList(permissionSet));
                                }
                            }
                        }
                        // If the package requests no permissions, or the matrix is missing or
                        // empty, this step is skipped and only the fallback check below runs.
                        if (restricted != null && !restricted.isEmpty() && requested != null && flags != null) {
                            ArrayList grantedList = new ArrayList();
                            int n = 0;
                            for (String perm : requested) {
                                // Only permissions whose REQUESTED_PERMISSION_GRANTED bit is set
                                // count as granted; for example, a flag of 0 leaves the permission
                                // out.
                                if ((flags[n++] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) grantedList.add(perm);
                            }
                            Set granted = CollectionsKt.toSet(grantedList);
                            // A set matches only if every one of its permissions is granted; one
                            // missing permission continues with the next set, and empty sets never
                            // match.
                            outer:
                            for (List needed : (ArrayList<List>) restricted) {
                                if (!needed.isEmpty()) {
                                    if (!needed.isEmpty()) {
                                        for (Object perm : needed) {
                                            if (!granted.contains(perm)) continue outer;
                                        }
                                    }
                                    byte[] keyBytes = {91, -80, 41, 27, 9, -117, -25, 91, -43, -73, 30};
                                    InstallerScanTask.decode(keyBytes, new byte[]{79, -29, -51, -44, 4, -22, 2, -112, -70, -39, 109});
                                    String recordKey = new String(keyBytes, StandardCharsets.UTF_8).intern();
                                    // The matched set is recorded before collectIfSideloaded is
                                    // called, so findings holds it even when the package ends up
                                    // not flagged.
                                    findings.add(new JsonStringArray(recordKey, needed));
                                    if (state.collectIfSideloaded(pm, info, findings)) {
                                        byte[] reasonBytes = {-109, 94, 3, 39, -92, 5, -71, 37, 53, -69, 52, 92, 39, 117, -67, -110, 71, 127, 41, -15, -85};
                                        InstallerScanTask.decode(reasonBytes, new byte[]{-124, 61, -26, -11, -87, 84, 98, -12, 44, -38, -10, -101, 49, 46, 102, 71, 80, 40, -56, 33, -40});
                                        sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                                    }
                                    // The scan stops at the first matching set, whatever
                                    // collectIfSideloaded returned.
                                    break outer;
                                }
                            }
                        }
                        // When no earlier check produced a reason, collectIfSideloaded alone
                        // decides whether the package is flagged.
                        if (sideloadReason == null && state.collectIfSideloaded(pm, info, findings)) {
                            byte[] reasonBytes = {-5, -14, -52, 123, -60, -20, -121, 120, 44, 97, -77, -15, -117, -9, -20, 45, 77, 24};
                            InstallerScanTask.decode(reasonBytes, new byte[]{-30, -82, 42, -81, -35, -115, 97, -65, 36, 86, 83, 36, -109, -72, 50, -29, 40, 106});
                            sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                        }
                    }
                } else {
                    byte[] keyBytes = {102, 61, 4, -109, 2, -48, 11, -105, -35, -57, 5, -15, 58, 11, -86, -56};
                    InstallerScanTask.decode(keyBytes, new byte[]{59, 5, -100, 103, 85, -64, -2, 127, -93, -95, -117, 78, 118, 32, 1, 61});
                    String recordKey = new String(keyBytes, StandardCharsets.UTF_8).intern();
                    // The record stores the package's position in the keys list as text; for
                    // example, a name that is the third entry gives "2".
                    String installerIndex = String.valueOf(safeInstallers.indexOf(info.packageName));
                    findings.add(new InstallerRecord(recordKey, installerIndex));
                    byte[] reasonBytes = {122, 112, -13, -109, 21, -30, -126, -106, 56, 72, 55, 106, -8, 118, 85, -39, -84, -122};
                    InstallerScanTask.decode(reasonBytes, new byte[]{124, 42, 18, 86, 26, -72, 89, 67, 32, 27, -31, -40, -3, 39, -120, 26, -53, -29});
                    sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                }
                // Flagged packages do not get their update time stored, so they are checked again
                // on every run.
                if (sideloadReason != null) {
                    // A findings group is kept only if it holds at least one record.
                    if (!findings.results.isEmpty()) {
                        pendingGroups.add(findings);
                    }
                    flaggedPackages.add(new FlaggedPackage(info, sideloadReason));
                } else {
                    long storedTime = info.lastUpdateTime;
                    byte[] primaryLabel = {};
                    ConfigRegistry.decode(primaryLabel, new byte[]{});
                    new String(primaryLabel, StandardCharsets.UTF_8).intern();
                    PreferenceStore updateTimes = ConfigRegistry.primary;
                    if (updateTimes == null) {
                        byte[] err = {};
                        ConfigRegistry.decode(err, new byte[]{});
                        Intrinsics.throwUninitializedPropertyAccessException(new String(err, StandardCharsets.UTF_8).intern());
                        throw null;
                    }
                    // Storing the current lastUpdateTime lets the check above skip this package
                    // until it is updated again.
                    updateTimes.write(pkg, String.valueOf(storedTime));
                }
                continue;
            }
        }
        // All groups, including any the caller placed in the set earlier, are wrapped in one
        // JsonArrayWriter and added to state.collected.
        if (!pendingGroups.isEmpty()) {
            byte[] groupLabel = {};
            Decoder.decode(groupLabel, new byte[]{});
            new String(groupLabel, StandardCharsets.UTF_8).intern();
            JsonArrayWriter groupResult = new JsonArrayWriter(pendingGroups);
            state.collected.add(groupResult);
        }
        // The first value is true only when flaggedPackages is empty, which also counts entries
        // present before this call.
        return new DeviceFlags(flaggedPackages.isEmpty(), true, true);
    }
}
