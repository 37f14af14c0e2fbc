package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;
import android.provider.Settings;

import app.core.BaseCheck;
import app.core.TaskContext;
import app.events.KeyBundle;
import app.security.TaskDispatcher;

import java.lang.reflect.Field;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class RuntimeChecksTest {
    private static final String XPOSED = "de.robv.android.xposed.installer", SUBSTRATE = "com.saurik.substrate";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final TaskContext config = new TaskContext();

    private DeviceFlags run(BaseCheck check, int kind) {
        return new TaskDispatcher(check, kind, context).run();
    }

    private static String flags(DeviceFlags result) {
        return result.clean + " " + result.secondClean + " " + result.thirdClean;
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void startReportsEachRuntimeThreatToTheHost() throws Exception {
        List<String> threats = new ArrayList<>();
        SecuritySdkTest.signApp(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                threats.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("app.security2.THREAT"), Context.RECEIVER_NOT_EXPORTED);
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Settings.Secure.putInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Secure.putInt(resolver, Settings.Global.ADB_ENABLED, 1);
        install(XPOSED);
        SecuritySdk.start(context, new KeyBundle(context.getPackageName(), new String[]{SecuritySdkTest.certificateHash()}));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(threats.toString(), threats.containsAll(List.of("debugger", "secureFlag", "secureSetting", "hook")));
    }

    @Test
    public void cleanDeviceHasNoDebuggerTracerUnsafeSettingOrReflectionFinding() {
        // The tracer line is read from the real status file of this process, which no tracer is attached to.
        assertEquals("true true true", flags(run(new ProcessProbe(config, null, null), 25)));
        assertEquals("true true true", flags(run(new StartupInitializer(config, null), 26)));
        assertEquals("true true true", flags(run(new StartupInitializer2(config, null), 27)));
        // The SDK start refuses a missing config, so the reflection probe's call fails.
        assertEquals("true true true", flags(run(new Bootstrap(config), 24)));
    }

    @Test
    public void eachSettingIsUnsafeOnlyWhenItIsOne() {
        String[] names = {Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, Settings.Global.ADB_ENABLED};
        for (int kind = 26; kind <= 27; kind++) {
            String name = names[kind - 26];
            Settings.Secure.putInt(resolver, name, 0);
            BaseCheck check = kind == 26 ? new StartupInitializer(config, null) : new StartupInitializer2(config, null);
            assertTrue(name, run(check, kind).clean);
            Settings.Secure.putInt(resolver, name, 1);
            assertFalse(name, run(check, kind).clean);
            assertEquals(name, 1, check.collected.size());
            Settings.Secure.putInt(resolver, name, 0);
        }
    }

    @Test
    public void installedHookingFrameworkIsReported() {
        BaseCheck check = new SecureSetupTask(config, null, null);
        assertEquals("true true true", flags(run(check, 29)));
        assertTrue(check.collected.isEmpty());
        for (String framework : new String[]{XPOSED, SUBSTRATE}) {
            install(framework);
            check = new SecureSetupTask(config, null, null);
            assertEquals(framework, "false true true", flags(run(check, 29)));
            assertEquals(1, check.collected.size());
            shadowOf(context.getPackageManager()).deletePackage(framework);
        }
    }

    @Test
    public void hookingFrameworkLibraryMappedIntoTheProcessIsANativeFinding() throws Exception {
        Path library = Files.createTempDirectory(SUBSTRATE).resolve("lib.so");
        Files.write(library, new byte[16]);
        MappedByteBuffer mapped;
        try (FileChannel channel = FileChannel.open(library)) {
            mapped = channel.map(FileChannel.MapMode.READ_ONLY, 0, 16);
        }
        try {
            assertEquals("true true false", flags(run(new SecureSetupTask(config, null, null), 29)));
        } finally {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            ((Unsafe) field.get(null)).invokeCleaner(mapped);
        }
    }

    @Implements(Debug.class)
    public static class DebuggerAttached {
        @Implementation
        protected static boolean isDebuggerConnected() {
            return true;
        }
    }

    // The check's findings, one "key=value" each, as its report gets them.
    private static List<String> findings(BaseCheck check) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonSerializable entry : check.collected) {
            JSONObject json = new JSONObject();
            entry.writeTo(json);
            String key = json.keys().next();
            out.add(key + "=" + json.get(key));
        }
        return out;
    }

    @Test
    @Config(shadows = DebuggerAttached.class)
    public void findingsOfOneCheckAreNamedApart() throws Exception {
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        BaseCheck check = new ProcessProbe(config, null, null);
        run(check, 25);
        assertEquals(List.of("debuggerConnected=true", "appDebuggable=true"), findings(check));

        install(XPOSED);
        install(SUBSTRATE);
        check = new SecureSetupTask(config, null, null);
        run(check, 29);
        assertEquals(List.of("hookPackage=" + XPOSED, "hookPackage=" + SUBSTRATE), findings(check));
    }

    @Implements(SecuritySdk.class)
    public static class StartWithoutConfig {
        @Implementation
        protected static void start(Context context, KeyBundle config) {
        }
    }

    @Test
    @Config(shadows = StartWithoutConfig.class, instrumentedPackages = "app.security2.SecuritySdk")
    public void startThatAcceptsAMissingConfigIsAReflectionFinding() {
        BaseCheck check = new Bootstrap(config);
        assertFalse(run(check, 24).clean);
        assertEquals(1, check.collected.size());
    }
}
