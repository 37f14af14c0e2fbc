/*
 * Runs six checkers the way SDK start does, calling start and then initialize, with a shared
 * IntentNotifier whose broadcasts go to the application context. It asserts that a clean device
 * gives one "=false" entry per checker and no broadcast. It also asserts that a debuggable app and
 * an emulator board or bootloader value are each reported and broadcast.
 */
package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.core.BaseCheck;
import app.core.IntentNotifier;
import app.core.TaskContext;
import app.core.Flag;
import app.holder.TypeTaggedHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JoinedCheckersTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final TaskContext config = new TaskContext();
    private final IntentNotifier notifier = new IntentNotifier();

    {
        // broadcastManager is the application context, so every intent the notifier sends lands in
        // the Robolectric list that broadcasts() reads.
        notifier.holder = new TypeTaggedHolder(new Flag(), 0);
        notifier.broadcastManager = context;
    }

    // Runs the checker as the SDK start does and returns what it reported, one "key=value" per entry.
    private List<String> run(BaseCheck check) throws Exception {
        check.start();
        check.initialize(context);
        return RuntimeChecksTest.findings(check);
    }

    private List<Intent> broadcasts() {
        return shadowOf(context).getBroadcastIntents();
    }

    @Test
    public void cleanDeviceReportsNoThreatAndBroadcastsNothing() throws Exception {
        BaseCheck[] checks = {new ProcessProbe(config, null, notifier), new EmulatorCheck(config, null, notifier),
                new SecureSetupTask(config, null, notifier), new Bootstrap(config),
                new StartupInitializer(config, notifier), new StartupInitializer2(config, notifier)};
        for (BaseCheck check : checks) {
            List<String> reported = run(check);
            assertEquals(reported.toString(), 1, reported.size());
            // Each checker reports exactly one entry, and on this device its value is false.
            assertTrue(reported.get(0), reported.get(0).endsWith("=false"));
        }
        assertTrue(broadcasts().isEmpty());
    }

    @Test
    public void debuggableAppIsReportedAndBroadcast() throws Exception {
        // The flag is set on the application's own info, so the probe sees the app as debuggable.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(run(new ProcessProbe(config, null, notifier)).contains("debugger=true"));
        assertEquals("debugger", broadcasts().get(0).getStringExtra("message"));
    }

    @Test
    public void noxBoardOrBootloaderIsReportedAsEmulator() throws Exception {
        for (String field : new String[]{"BOARD", "BOOTLOADER"}) {
            // Each field is restored after its run so BOOTLOADER is tested without the changed
            // BOARD; each run sends one broadcast, two in all.
            String real = ReflectionHelpers.getStaticField(Build.class, field);
            ReflectionHelpers.setStaticField(Build.class, field, "NoxBoard");
            // One value flags both the emulator key and the emulatorIncomplete key.
            assertTrue(run(new EmulatorCheck(config, null, notifier)).containsAll(List.of("emulator=true", "emulatorIncomplete=true")));
            ReflectionHelpers.setStaticField(Build.class, field, real);
        }
        assertEquals(2, broadcasts().size());
    }
}
