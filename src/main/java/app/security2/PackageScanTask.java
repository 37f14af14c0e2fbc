package app.security2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import checks.AppChecks;
import collections.ArrayUtils;
import collections.SetUtils;
import core.Decoder;
import functions.PackageScanner;
import model.FlaggedPackage;
import app.events.KeyBundle;
import streams.CrashHandler;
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
public final class PackageScanTask implements PackageScanner {

    public final PackageManager packageManager;
    public final InstallerScanTask checkState;
    public final LinkedHashSet pendingGroups;
    public final LinkedHashSet flaggedPackages;

    public PackageScanTask(PackageManager packageManager, InstallerScanTask checkState,
                           LinkedHashSet pendingGroups, LinkedHashSet flaggedPackages) {
        this.packageManager = packageManager;
        this.checkState = checkState;
        this.pendingGroups = pendingGroups;
        this.flaggedPackages = flaggedPackages;
    }

    @Override
    public Object invoke() {
        PackageManager pm = packageManager;
        List packages = pm.getInstalledPackages(4224);
        byte[] packagesLabel = {};
        InstallerScanTask.decode(packagesLabel, new byte[]{});
        AppChecks.checkNotNull(packages, new String(packagesLabel, StandardCharsets.UTF_8).intern());
        InstallerScanTask state = checkState;
        Iterator it = packages.iterator();
        while (it.hasNext()) {
            PackageInfo info = (PackageInfo) it.next();
            String pkg = info.packageName;
            byte[] pkgLabel = {};
            InstallerScanTask.decode(pkgLabel, new byte[]{});
            AppChecks.checkNotNull(pkg, new String(pkgLabel, StandardCharsets.UTF_8).intern());
            byte[] secondaryName = {};
            ConfigRegistry.decode(secondaryName, new byte[]{});
            new String(secondaryName, StandardCharsets.UTF_8).intern();
            PreferenceStore store = ConfigRegistry.secondary;
            if (store == null) {
                byte[] err = {};
                ConfigRegistry.decode(err, new byte[]{});
                AppChecks.fail(new String(err, StandardCharsets.UTF_8).intern());
                throw null;
            }
            if (!store.contains(pkg)) {
                long time = info.lastUpdateTime;
                byte[] primaryName = {};
                ConfigRegistry.decode(primaryName, new byte[]{});
                new String(primaryName, StandardCharsets.UTF_8).intern();
                PreferenceStore lastSeen = ConfigRegistry.primary;
                if (lastSeen == null) {
                    byte[] err = {};
                    ConfigRegistry.decode(err, new byte[]{});
                    AppChecks.fail(new String(err, StandardCharsets.UTF_8).intern());
                    throw null;
                }
                String key = pkg;
                if (AppChecks.equals(lastSeen.read(key), String.valueOf(time))) {
                    continue;
                }
                ResultCollector sum = new ResultCollector();
                DeviceWrapper ctx = state.installerFilter;
                List safeInstallers = null;
                if (ctx != null) {
                    String[] arr = ((KeyBundle) ctx.target).keys;
                    if (arr != null) safeInstallers = ArrayUtils.toList(arr);
                }
                String sideloadReason = null;  // reassigned per branch
                boolean trusted = safeInstallers != null && !safeInstallers.isEmpty()
                        && safeInstallers.indexOf(info.packageName) >= 0;
                if (!trusted) {
                    List hashes = null;
                    if (ctx != null) {
                        String[] arr = ((KeyBundle) ctx.target).digests;
                        if (arr != null) hashes = ArrayUtils.toList(arr);
                    }
                    String hashValue = null;
                    if (hashes != null && !hashes.isEmpty()) {
                        ApplicationInfo ai = info.applicationInfo;
                        if (ai != null) {
                            String src = ai.sourceDir;
                            if (src != null) {
                                File file = new File(src);
                                try {
                                    byte[] algorithm = {};
                                    InstallerScanTask.decode(algorithm, new byte[]{});
                                    MessageDigest digest = MessageDigest.getInstance(
                                            new String(algorithm, StandardCharsets.UTF_8).intern());
                                    FileInputStream in = new FileInputStream(file);
                                    try {
                                        byte[] buf = new byte[8192];
                                        while (true) {
                                            int n = in.read(buf);
                                            if (n == -1) break;
                                            digest.update(buf, 0, n);
                                        }
                                    } catch (Throwable t) {
                                        CrashHandler.closeFinally(in, t);
                                        throw t;
                                    }
                                    CrashHandler.closeFinally(in, null);
                                    byte[] result = digest.digest();
                                    byte[] resultLabel = {};
                                    InstallerScanTask.decode(resultLabel, new byte[]{});
                                    AppChecks.checkNotNull(result, new String(resultLabel, StandardCharsets.UTF_8).intern());
                                    hashValue = ArrayUtils.toHex(result, new JsonExtractor(2));
                                } catch (Exception e) {
                                    hashValue = null;
                                }
                                if (hashes.contains(hashValue)) {
                                    byte[] keyBytes = {};
                                    InstallerScanTask.decode(keyBytes, new byte[]{});
                                    String key0 = new String(keyBytes, StandardCharsets.UTF_8).intern();
                                    sum.add(new InstallerRecord(key0, hashValue));
                                    byte[] reasonBytes = {};
                                    InstallerScanTask.decode(reasonBytes, new byte[]{});
                                    sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                                }
                            }
                        }
                    }
                    // Permission sets are only checked when no hash matched
                    if (sideloadReason == null) {
                        String[] requested = info.requestedPermissions;
                        int[] flags = info.requestedPermissionsFlags;
                        ArrayList restricted = null;
                        if (ctx != null) {
                            String[][] matrix = ((KeyBundle) ctx.target).matrix;
                            if (matrix != null) {
                                restricted = new ArrayList(matrix.length);
                                for (String[] arr2 : matrix) {
                                    AppChecks.checkArray(arr2);
                                    restricted.add(ArrayUtils.toList(arr2));
                                }
                            }
                        }
                        if (restricted != null && !restricted.isEmpty() && requested != null && flags != null) {
                            ArrayList grantedList = new ArrayList();
                            int n = 0;
                            for (String perm : requested) {
                                if ((flags[n++] & 2) != 0) grantedList.add(perm);
                            }
                            Set granted = SetUtils.toSet(grantedList);
                            outer:
                            for (List needed : (ArrayList<List>) restricted) {
                                if (!needed.isEmpty()) {
                                    if (!needed.isEmpty()) {
                                        for (Object perm : needed) {
                                            if (!granted.contains(perm)) continue outer;
                                        }
                                    }
                                    byte[] keyBytes = {};
                                    InstallerScanTask.decode(keyBytes, new byte[]{});
                                    String key0 = new String(keyBytes, StandardCharsets.UTF_8).intern();
                                    sum.add(new JsonStringArray(key0, needed));
                                    if (state.collectIfSideloaded(pm, info, sum)) {
                                        byte[] reasonBytes = {};
                                        InstallerScanTask.decode(reasonBytes, new byte[]{});
                                        sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                                    }
                                    break outer;
                                }
                            }
                        }
                        if (sideloadReason == null && state.collectIfSideloaded(pm, info, sum)) {
                            byte[] reasonBytes = {};
                            InstallerScanTask.decode(reasonBytes, new byte[]{});
                            sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                        }
                    }
                } else {
                    byte[] keyBytes = {};
                    InstallerScanTask.decode(keyBytes, new byte[]{});
                    String key0 = new String(keyBytes, StandardCharsets.UTF_8).intern();
                    String val = String.valueOf(safeInstallers.indexOf(info.packageName));
                    sum.add(new InstallerRecord(key0, val));
                    byte[] reasonBytes = {};
                    InstallerScanTask.decode(reasonBytes, new byte[]{});
                    sideloadReason = new String(reasonBytes, StandardCharsets.UTF_8).intern();
                }
                if (sideloadReason != null) {
                    if (!sum.results.isEmpty()) {
                        pendingGroups.add(sum);
                    }
                    flaggedPackages.add(new FlaggedPackage(info, sideloadReason));
                } else {
                    long time2 = info.lastUpdateTime;
                    byte[] primaryName2 = {};
                    ConfigRegistry.decode(primaryName2, new byte[]{});
                    new String(primaryName2, StandardCharsets.UTF_8).intern();
                    PreferenceStore group = ConfigRegistry.primary;
                    if (group == null) {
                        byte[] err = {};
                        ConfigRegistry.decode(err, new byte[]{});
                        AppChecks.fail(new String(err, StandardCharsets.UTF_8).intern());
                        throw null;
                    }
                    group.write(pkg, String.valueOf(time2));
                }
                continue;
            }
        }
        if (!pendingGroups.isEmpty()) {
            byte[] groupLabel = {};
            Decoder.decode(groupLabel, new byte[]{});
            new String(groupLabel, StandardCharsets.UTF_8).intern();
            LinkedHashSet items = pendingGroups;
            JsonArrayWriter groupResult = new JsonArrayWriter(items);
            state.collected.add(groupResult);
        }
        return new DeviceFlags(flaggedPackages.isEmpty(), true, true);
    }
}
