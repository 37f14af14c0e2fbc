/*
 * Robolectric tests that drive the root detector through a full scan, through its app-lookup task
 * and through the SDK start, and check what each run reports. Each test takes a baseline scan,
 * changes one indicator through a Robolectric shadow and compares only the entries added to that
 * baseline. It mostly puts the indicator back before the next step. The detector, its notifier and
 * its package cache share one application context. The report helper empties the detector's
 * collected entries before each run.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.util.Base64;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.core.Flag;
import app.events.KeyBundle;
import app.holder.TypeTaggedHolder;
import app.security2.RootDetector;
import app.security2.RuntimeChecksTest;
import app.security2.SecuritySdk;
import app.security2.StoreHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import modules.TaskRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

// The host's own files flag root in every run here (su on PATH, and it starts; run as root, "/" is writable; no SELinux), so the clean
// case is shown by the indicators the test sets: build tags, a system property, installed packages and the package cache.
@RunWith(RobolectricTestRunner.class)
public class RootDetectionTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final IntentNotifier notifier = new IntentNotifier();
    /**
     * The package cache is a StoreHolder over the same application, which the lookup test swaps
     * out and whose preferences it reads back.
     */
    private final RootDetector detector = new RootDetector(new TaskContext(), null, notifier, new StoreHolder(context));

    {
        // This initializer comes after the field initializers, so the notifier the detector
        // already holds gets its holder and the application as broadcast target before any test
        // method starts.
        notifier.holder = new TypeTaggedHolder(new Flag(), 0);
        notifier.broadcastManager = context;
    }

    // What one run of the task reported, one "key=value" per entry, as the SDK's report gets it.
    private List<String> report(Runnable run) throws Exception {
        // Clearing first keeps entries from an earlier run out of this run's findings, so two
        // scans can be compared directly.
        detector.collected.clear();
        run.run();
        return RuntimeChecksTest.findings(detector);
    }

    private List<String> rootScan() throws Exception {
        return report(() -> detector.initialize(context));
    }

    private List<String> flaggedAppLookup() throws Exception {
        // Calling run() directly runs the task on the test thread, so its findings are complete
        // when report reads them.
        return report(() -> new TaskRunnable(detector, context, 1).run());
    }

    /**
     * List.remove drops one occurrence per entry of before. For example, before [a, b] and after
     * [a, a, b, c] gives [a, c]; entries only in before are ignored.
     */
    private static List<String> added(List<String> before, List<String> after) {
        List<String> added = new ArrayList<>(after);
        before.forEach(added::remove);
        return added;
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private void answerMainIntent(String packageName) {
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        // Makes a query for a bare ACTION_MAIN intent resolve to this package.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN), resolve);
    }

    @Test
    public void eachRootIndicatorAddsItsWarningAndFlagsRoot() throws Exception {
        List<String> clean = rootScan();
        // The host's su also starts, which the vendor-gated command check counts as a third signal.
        assertTrue(clean.toString(), clean.contains("rootIncomplete=true"));

        // A test-keys tag adds exactly one entry, whose value is the whole tag string; resetting
        // the tags returns later scans to the baseline.
        ShadowBuild.setTags("release-keys,test-keys");
        List<String> tags = added(clean, rootScan());
        assertEquals(1, tags.size());
        assertTrue(tags.get(0), tags.get(0).endsWith("=release-keys,test-keys"));
        ShadowBuild.setTags("release-keys");

        ShadowSystemProperties.override("ro.debuggable", "1");
        // The property adds one entry, keyed by the property name.
        assertEquals(List.of("ro.debuggable=1"), added(clean, rootScan()));
        ShadowSystemProperties.override("ro.debuggable", "0");

        install(RootIndicators.rootPackages[0]);
        assertEquals(1, added(clean, rootScan()).size());
        shadowOf(context.getPackageManager()).deletePackage(RootIndicators.rootPackages[0]);
        // After removal the scan equals the baseline entry for entry, so nothing from the install
        // lingers.
        assertEquals(clean, rootScan());

        // The host's su binary: each PATH directory that holds one is reported until the first.
        boolean su = false;
        // This needs PATH to be set, since split on a null getenv result throws.
        for (String dir : System.getenv("PATH").split(":")) {
            if (new File(dir, "su").exists()) {
                su = true;
                assertTrue(clean.toString(), clean.stream().anyMatch(entry -> entry.endsWith("=" + dir)));
                break;
            }
        }
        assertTrue("the host has su on PATH", su);
        assertTrue(clean.contains("root=true"));
    }

    @Test
    public void binaryInAListedDirectoryRootAppRecentTaskAndProcessAreReported() throws Exception {
        List<String> clean = rootScan();
        // A listed binary directory the host lacks: the test makes it, puts a listed binary there, then removes both.
        String dir = RootIndicators.binaryDirs[3], name = RootIndicators.binaryNames[1];
        File top = new File(dir);
        assertFalse(top.exists());
        // Climbs to the highest missing ancestor. For example, with only the root existing, a
        // listed dir /a/b/ leaves top at /a, so cleanup knows where the created chain begins.
        while (!top.getParentFile().exists()) {
            top = top.getParentFile();
        }
        try {
            // Paths are built as dir + name, so the listed directory already ends in a separator;
            // the expected entry maps the name to that full path.
            assertTrue(new File(dir).mkdirs() && new File(dir + name).createNewFile());
            assertEquals(List.of(name + "=" + dir + name), added(clean, rootScan()));
        } finally {
            // Deletes the file and then each directory upward, stopping at the first ancestor that
            // already existed; delete fails on a non-empty directory, so that directory's contents
            // stay.
            for (File file = new File(dir + name); !file.equals(top.getParentFile()); file = file.getParentFile()) {
                file.delete();
            }
        }
        // With the files gone, the scan matches the baseline again.
        assertEquals(clean, rootScan());

        ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
        // The entry's value is the task's component, the package name, a slash and the class.
        task.baseIntent = new Intent().setClassName(RootIndicators.rootPackages[2], "Main");
        shadowOf(context.getSystemService(ActivityManager.class)).setRecentTasks(List.of(task));
        String recent = RootIndicators.rootPackages[2];
        assertEquals(List.of(recent + "=" + recent + "/Main"), added(clean, rootScan()));
        // Emptying the recent tasks keeps the process check below apart from this one.
        shadowOf(context.getSystemService(ActivityManager.class)).setRecentTasks(List.of());

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // The suffixed name still adds one entry, so the process check does not need the name to
        // equal the package exactly.
        process.processName = RootIndicators.rootPackages[20] + ":service";
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        assertEquals(1, added(clean, rootScan()).size());
    }

    @Test
    public void flaggedAppIsFoundCachedAndThenAnsweredFromTheCache() throws Exception {
        String rootApp = RootIndicators.rootPackages[1];
        install("org.example.notes");
        answerMainIntent("org.example.notes");
        // An app that is not flagged yields false and puts nothing in the cache.
        assertEquals(List.of("rootApp=false"), flaggedAppLookup());
        assertTrue(detector.packageCache.store.prefs.getAll().isEmpty());

        install(rootApp);
        answerMainIntent(rootApp);
        // Without a package cache the app is still found.
        StoreHolder cache = detector.packageCache;
        // Without a cache the lookup still finds the app through the ACTION_MAIN query.
        detector.packageCache = null;
        assertEquals(List.of("rootApp=true"), flaggedAppLookup());
        detector.packageCache = cache;
        assertEquals(List.of("rootApp=true"), flaggedAppLookup());
        // A successful lookup stores the package name as a value in the cache's preferences.
        assertTrue(detector.packageCache.store.prefs.getAll().containsValue(rootApp));

        // The intent no longer finds it: the cached name still does, until the package is gone.
        shadowOf(context.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_MAIN), rootApp);
        assertEquals(List.of("rootApp=true"), flaggedAppLookup());
        shadowOf(context.getPackageManager()).deletePackage(rootApp);
        // Once the package is deleted, the lookup answers false and drops its name from the cache.
        assertEquals(List.of("rootApp=false"), flaggedAppLookup());
        assertFalse(detector.packageCache.store.prefs.getAll().containsValue(rootApp));
    }

    @Test
    public void startBroadcastsTheRootThreat() {
        List<String> messages = new ArrayList<>();
        // A test-keys tag gives start a root indicator to report.
        ShadowBuild.setTags("test-keys");
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[]{new Signature(new byte[]{48, 1, 2, 3})});
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signing;
        SecuritySdk.start(context, new KeyBundle(context.getPackageName(), new String[]{Base64.encodeToString(new byte[32], Base64.NO_WRAP)}));
        // Idling the main looper runs what start queued on the main thread, so the broadcasts
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent : shadowOf(context).getBroadcastIntents()) {
            messages.add(intent.getStringExtra("message"));
        }
        // Each broadcast carries its text in the message extra, and the root threat arrives as
        // "root".
        assertTrue(messages.toString(), messages.contains("root"));
    }
}
