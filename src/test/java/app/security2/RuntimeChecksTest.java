/*
 * Exercises the runtime checks by running each through a TaskDispatcher and reading the three
 * clean flags of the returned DeviceFlags, together with the findings the check collected.
 * Conditions are made real or shadowed: packages installed through the package manager shadow,
 * settings written to the content resolver, a temporary memory-mapped file, classes generated at
 * runtime with ASM, and Robolectric shadows for Debug, BaseDexClassLoader and SecuritySdk. Tests
 * that change installed packages, settings, the context class loader or files undo the change
 * within the test, so later steps start clean.
 */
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

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class RuntimeChecksTest {
    /**
     * Two hooking-framework package names. They serve as installed packages, and the second also
     * serves as the temp directory prefix of the mapped library.
     */
    private static final String XPOSED = "de.robv.android.xposed.installer", SUBSTRATE = "com.saurik.substrate";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final TaskContext config = new TaskContext();

    /**
     * In these tests each check is always paired with the same kind number: ProcessProbe 25,
     * StartupInitializer 26, StartupInitializer2 27, SecureSetupTask 29, Bootstrap 24.
     */
    private DeviceFlags run(BaseCheck check, int kind) {
        return new TaskDispatcher(check, kind, context).run();
    }

    /**
     * For example "false true true" means only the first flag found something, which is how the
     * tests tell the package probe from the call-stack and native probes.
     */
    private static String flags(DeviceFlags result) {
        return result.clean + " " + result.secondClean + " " + result.thirdClean;
    }

    private void install(String packageName) {
        // A bare PackageInfo with only a name, which is enough for name-based lookups.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void startReportsEachRuntimeThreatToTheHost() throws Exception {
        List<String> threats = new ArrayList<>();
        // Signing the app with the trusted certificate keeps the signature check from adding its
        // own threat.
        SecuritySdkTest.signApp(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                threats.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("app.security2.THREAT"), Context.RECEIVER_NOT_EXPORTED);
        // Each of these four conditions should produce one message. containsAll allows other
        // threats to arrive as well.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Settings.Secure.putInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Secure.putInt(resolver, Settings.Global.ADB_ENABLED, 1);
        install(XPOSED);
        SecuritySdk.start(context, new KeyBundle(context.getPackageName(), new String[]{SecuritySdkTest.certificateHash()}));
        // Broadcasts sent during start reach the receiver only once the main looper runs.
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
        // Kind 26 reads names[0] and kind 27 reads names[1].
        for (int kind = 26; kind <= 27; kind++) {
            String name = names[kind - 26];
            Settings.Secure.putInt(resolver, name, 0);
            BaseCheck check = kind == 26 ? new StartupInitializer(config, null) : new StartupInitializer2(config, null);
            assertTrue(name, run(check, kind).clean);
            Settings.Secure.putInt(resolver, name, 1);
            assertFalse(name, run(check, kind).clean);
            // After one safe run and one unsafe run of the same check, only one finding exists, so
            // the safe run adds none.
            assertEquals(name, 1, check.collected.size());
            // Resetting to 0 keeps this setting from affecting the next kind's run.
            Settings.Secure.putInt(resolver, name, 0);
        }
    }

    @Test
    public void installedHookingFrameworkIsReported() {
        BaseCheck check = new SecureSetupTask(config, null, null);
        // With no framework installed, all three flags are clean and nothing is collected.
        assertEquals("true true true", flags(run(check, 29)));
        assertTrue(check.collected.isEmpty());
        for (String framework : new String[]{XPOSED, SUBSTRATE}) {
            install(framework);
            // A fresh check per framework keeps findings from accumulating, and the package is
            // deleted before the next one is installed.
            check = new SecureSetupTask(config, null, null);
            assertEquals(framework, "false true true", flags(run(check, 29)));
            assertEquals(1, check.collected.size());
            shadowOf(context.getPackageManager()).deletePackage(framework);
        }
    }

    @Test
    public void hookingFrameworkLibraryMappedIntoTheProcessIsANativeFinding() throws Exception {
        // The temp directory's name starts with the second framework's name, so the mapped file's
        // path carries it.
        Path library = Files.createTempDirectory(SUBSTRATE).resolve("lib.so");
        Files.write(library, new byte[16]);
        MappedByteBuffer mapped;
        try (FileChannel channel = FileChannel.open(library)) {
            // The mapping stays valid after the channel closes, so the library is still mapped
            // while the check runs.
            mapped = channel.map(FileChannel.MapMode.READ_ONLY, 0, 16);
        }
        try {
            // Only the third flag turns false, so a mapped file whose path holds that name is a
            // native finding and not a package finding.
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
    public static List<String> findings(BaseCheck check) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonSerializable entry : check.collected) {
            JSONObject json = new JSONObject();
            entry.writeTo(json);
            // Only the first key is read, since each entry writes a single key.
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
        // The debugger and the debuggable flag give two findings, in that order, each under its
        // own key.
        assertEquals(List.of("debuggerConnected=true", "appDebuggable=true"), findings(check));

        install(XPOSED);
        install(SUBSTRATE);
        check = new SecureSetupTask(config, null, null);
        run(check, 29);
        // Two installed frameworks give two findings under the same key, told apart by value.
        assertEquals(List.of("hookPackage=" + XPOSED, "hookPackage=" + SUBSTRATE), findings(check));
    }

    private static String name(byte[] encoded) {
        // The probe's names are kept as byte arrays; decodeRaw turns them into UTF-8 strings that
        // the generated classes can use.
        return new String(HookDetector.decodeRaw(encoded), StandardCharsets.UTF_8);
    }

    // A class of the given name that only the loader made for it can see; each method runs the Runnable it is given and,
    // called without one, answers the class's name.
    private static Class<?> hookClass(String name, String... methods) {
        // COMPUTE_MAXS recomputes the stack and locals, so the visitMaxs(0, 0) calls below are
        // placeholders.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, name.replace('.', '/'), null, "java/lang/Object", null);
        for (String method : methods) {
            // The Runnable overload loads its argument and calls run, so the body executes with
            // this class's method on the call stack.
            MethodVisitor run = writer.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, method, "(Ljava/lang/Runnable;)V", null, null);
            run.visitVarInsn(Opcodes.ALOAD, 0);
            run.visitMethodInsn(Opcodes.INVOKEINTERFACE, "java/lang/Runnable", "run", "()V", true);
            run.visitInsn(Opcodes.RETURN);
            run.visitMaxs(0, 0);
            // The no-argument overload pushes the class name as a constant and returns it.
            MethodVisitor answer = writer.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, method, "()Ljava/lang/Object;", null, null);
            answer.visitLdcInsn(name);
            answer.visitInsn(Opcodes.ARETURN);
            answer.visitMaxs(0, 0);
        }
        byte[] bytes = writer.toByteArray();
        // defineClass is protected, so an anonymous subclass exposes it through define(). Each
        // call makes a fresh loader under the test's loader, so the class is visible only through
        // that loader.
        return new ClassLoader(RuntimeChecksTest.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(name, bytes, 0, bytes.length);
            }
        }.define();
    }

    // The body, run from inside the class's static method.
    private static Runnable inside(Class<?> type, String method, Runnable body) {
        return () -> {
            try {
                type.getMethod(method, Runnable.class).invoke(null, body);
            } catch (ReflectiveOperationException e) {
                // Runnable cannot throw checked exceptions. InvocationTargetException is also a
                // ReflectiveOperationException, so failures inside the body are wrapped here too.
                throw new IllegalStateException(e);
            }
        };
    }

    @Test
    public void callStackThroughTheHookingFrameworksMethodsIsAFrameworkFinding() {
        String first = name(HookDetector.firstTargetMethod), second = name(HookDetector.secondTargetMethod);
        String watched = name(HookDetector.watchedMethod);
        Class<?> caller = hookClass(name(HookDetector.callerClass), "start");
        Class<?> hooked = hookClass(name(HookDetector.watchedClass), watched);
        Class<?> bridge = hookClass(name(HookDetector.targetClass), first, second);
        BaseCheck check = new SecureSetupTask(config, null, null);
        // A one-element array, because the lambda cannot assign a local variable.
        DeviceFlags[] result = new DeviceFlags[1];
        Runnable scan = () -> result[0] = run(check, 29);
        // The caller class twice, the hooked method, the bridge's two methods: a finding for each but the first caller frame.
        inside(caller, "start", inside(caller, "start", inside(hooked, watched, inside(bridge, first, inside(bridge, second, scan))))).run();
        // Only the second flag turns false: the call stack is a separate finding from the package
        // and native probes.
        assertEquals("true false true", flags(result[0]));
        assertEquals(4, check.collected.size());
    }

    // The framework's jar holds its bridge class: here a class that only the running thread's loader sees.
    @Implements(BaseDexClassLoader.class)
    public static class JarWithTheBridge {
        @Implementation
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            // The test sets the context loader to the loader of a generated class, so lookups find
            // that class and nothing from the jar.
            return Thread.currentThread().getContextClassLoader().loadClass(name);
        }
    }

    @Test
    @Config(shadows = JarWithTheBridge.class)
    public void bridgeClassInTheProcessAndTheFrameworksJarAreReported() throws Exception {
        ClassLoader own = Thread.currentThread().getContextClassLoader();
        // The original loader is kept so that finally can restore it for the rest of the run.
        Thread.currentThread().setContextClassLoader(hookClass(name(HookDetector.targetClass), "getXposedVersion").getClassLoader());
        File jar = new File("/system/framework/XposedBridge.jar"), top = new File("/system");
        // /system must not exist beforehand, because the cleanup deletes every level from the jar
        // up to /system.
        assertFalse(top.exists());
        try {
            // Before the jar exists, only the bridge class in the process is found, through the
            // second flag.
            assertEquals("true false true", flags(run(new SecureSetupTask(config, null, null), 29)));
            assertTrue(jar.getParentFile().mkdirs() && jar.createNewFile());
            BaseCheck check = new SecureSetupTask(config, null, null);
            // Creating the jar adds a first-flag finding, giving two findings in all.
            assertEquals("false false true", flags(run(check, 29)));
            assertEquals(2, check.collected.size());
        } finally {
            Thread.currentThread().setContextClassLoader(own);
            // The loop deletes the jar, its framework directory and /system, then stops at the
            // root.
            for (File file = jar; !file.equals(top.getParentFile()); file = file.getParentFile()) {
                file.delete();
            }
        }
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
        // Once start no longer refuses a missing config, the reflective call succeeds and
        // Bootstrap records one finding.
        assertFalse(run(check, 24).clean);
        assertEquals(1, check.collected.size());
    }
}
