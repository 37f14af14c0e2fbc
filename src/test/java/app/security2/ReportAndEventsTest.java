/*
 * Tests the device report built from a DeviceSnapshot, the JSON produced by Payload and
 * SessionWorker, and the entry a StartupTask collects, all under Robolectric with the application
 * context. The report helper fixes every snapshot field except the lock holder, the biometric
 * source and the patch, so each test varies only those three. Reports are compared by their values
 * or whole strings, never by key names. The nested checks object is the one place where value
 * order is asserted.
 */
package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import app.auth.BiometricStatus;
import app.auth.DeviceIdSource;
import app.core.IntentNotifier;
import app.core.LogOptions;
import app.core.TaskContext;
import app.core.Flag;
import app.holder.TypeTaggedHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

@RunWith(RobolectricTestRunner.class)
public class ReportAndEventsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);

    /**
     * Any of the three arguments may be null, and the tests pass null for each to see which report
     * fields drop out.
     */
    private JSONObject report(TypeTaggedHolder holder, DeviceIdSource source, String patch) throws Exception {
        DeviceSnapshot snap = new DeviceSnapshot();
        snap.holder = holder;
        snap.idSource = source;
        snap.profile = () -> "owner";
        snap.version = Build.VERSION.SDK_INT;
        snap.manufacturer = Build.MANUFACTURER;
        snap.model = Build.MODEL;
        snap.platformPropertyOne = "p1";
        snap.platformPropertyTwo = "p2";
        snap.platformPropertyThree = "p3";
        snap.fileLine = "line";
        snap.reflectiveFlagOne = true;
        snap.reflectiveFlagTwo = false;
        snap.securityPatch = patch;
        return DeviceReport.buildReport(snap);
    }

    /**
     * The shadow decides what canAuthenticate answers for a BiometricStatus built on the same
     * context.
     */
    private ShadowBiometricManager biometrics() {
        return Shadow.extract(context.getSystemService(BiometricManager.class));
    }

    /**
     * Values come out in the order names() lists the keys, so tests can assert on content without
     * naming keys. An empty object never calls names(), because the loop runs zero times.
     */
    private static List<Object> values(JSONObject json) throws Exception {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) values.add(json.get(json.names().getString(i)));
        return values;
    }

    @Test
    public void deviceReportDescribesTheDevice() throws Exception {
        biometrics().setCanAuthenticate(true);
        JSONObject json = report(new TypeTaggedHolder(keyguard, 24), new BiometricStatus(context), Build.VERSION.SECURITY_PATCH);
        // With a known patch and a working biometric source, the report has eight top-level
        // entries.
        assertEquals(8, json.length());
        List<Object> values = values(json);
        for (Object expected : new Object[]{"owner", "35", Build.MANUFACTURER, Build.MODEL, Build.VERSION.SECURITY_PATCH}) {
            assertTrue(values.toString(), values.contains(expected));
        }
        // The checks group is found as the only JSONObject among the values; if there were
        // several, the last one would win.
        JSONObject checks = null;
        for (Object value : values) if (value instanceof JSONObject) checks = (JSONObject) value;
        // The six check values must come back in the same order the snapshot set them, from the
        // three properties through the two reflective flags.
        assertEquals(List.of("p1", "p2", "p3", "line", true, false), values(checks));
    }

    @Test
    public void lockStateAndBiometricStatusEachHaveTheirOwnValue() throws Exception {
        // A source that answers 0 whatever authenticators it is asked about, so only the lock
        // state varies in this first half.
        DeviceIdSource ok = authenticators -> 0;
        // Three distinct report strings (no holder, an insecure keyguard, a secure keyguard) prove
        // that the lock state takes three separate values.
        Set<String> locks = new HashSet<>();
        locks.add(report(null, ok, null).toString());
        locks.add(report(new TypeTaggedHolder(keyguard, 24), ok, null).toString());
        // The keyguard shadow keeps this secure state for every later report in the test.
        shadowOf(keyguard).setIsDeviceSecure(true);
        locks.add(report(new TypeTaggedHolder(keyguard, 24), ok, null).toString());
        assertEquals(3, locks.size());

        biometrics().setCanAuthenticate(false);
        String noHardware = report(null, new BiometricStatus(context), null).toString();
        // Without biometric hardware, BiometricStatus must yield the same report as a source
        // answering 1.
        assertEquals(noHardware, report(null, authenticators -> 1, null).toString());
        Set<String> statuses = new HashSet<>();
        for (int status : new int[]{0, 1, 11, 15}) {
            // The source answers the status only when it is asked with authenticators 0xFF and
            // otherwise returns -1. Four distinct strings therefore show that the report queries
            // with exactly that argument and keeps 0, 1, 11 and 15 apart.
            statuses.add(report(null, authenticators -> authenticators == 0xFF ? status : -1, null).toString());
        }
        assertEquals(4, statuses.size());
    }

    @Test
    public void biometricStatusAndPatchAreOmittedWhenUnknown() throws Exception {
        // A source that throws, which the report must absorb instead of failing.
        DeviceIdSource denied = authenticators -> {
            throw new SecurityException("no permission");
        };
        // Six entries means eight minus the biometric status and the patch. A null source gives
        // the same count, and a patch alone brings it to seven.
        assertEquals(6, report(null, denied, null).length());
        assertEquals(6, report(null, null, null).length());
        assertEquals(7, report(null, denied, "2024-08-05").length());
    }

    private static Payload payload(String title, ArrayList items, ArrayList extras) {
        return new Payload(new Session(), null, title, items, extras, new LogOptions(), true);
    }

    /**
     * The result is a mutable copy, because Payload takes ArrayList; List.of rejects null entries.
     */
    private static ArrayList<JsonSerializable> list(JsonSerializable... entries) {
        return new ArrayList<>(List.of(entries));
    }

    @Test
    public void payloadPutsItsBodyOfItemsExtrasAndTitle() throws Exception {
        JSONObject json = payload("threat", list(new InstallerRecord("app.one", "sideloaded"), new InstallerRecord("app.two", "store")),
                list(new InstallerRecord("note", "seen"))).toJson();
        // The whole body sits under one key, whose name the test reads but does not fix.
        assertEquals(1, json.length());
        List<Object> body = values(json.getJSONObject(json.names().getString(0)));
        // Title, items and extras make three values. Both InstallerRecords in the items write into
        // one shared object, as the next assertion shows.
        assertEquals(3, body.size());
        assertTrue(body.contains("threat"));
        assertTrue(body.toString(), body.toString().contains("{\"app.one\":\"sideloaded\",\"app.two\":\"store\"}"));
        assertTrue(body.toString(), body.toString().contains("{\"note\":\"seen\"}"));
        // The body is fetched with the first payload's key, so a payload with no items must use
        // the same wrapping key and hold two values.
        assertEquals(2, values(payload("threat", null, list(new InstallerRecord("note", "seen"))).toJson().getJSONObject(json.names().getString(0))).size());
        // A SessionWorker built with false as its last argument writes nothing.
        assertEquals(0, new SessionWorker(new Session(), null, new LogOptions(), false).toJson().length());
    }

    @Test
    public void payloadWithoutTitleOrContentIsRefused() {
        // Each refusal surfaces only when toJson runs, not at construction: a null title, empty
        // items, or empty extras.
        assertThrows(JSONException.class, () -> payload(null, list(new InstallerRecord("a", "b")), null).toJson());
        assertThrows(JSONException.class, () -> payload("threat", list(), null).toJson());
        assertThrows(JSONException.class, () -> payload("threat", null, list()).toJson());
    }

    @Test
    public void permissionCheckerReportsItsResultUnderItsOwnLabel() throws Exception {
        IntentNotifier notifier = new IntentNotifier();
        // The notifier broadcasts through the application context, so any event would appear among
        // the shadow's broadcast intents checked below.
        notifier.holder = new TypeTaggedHolder(new Flag(), 0);
        notifier.broadcastManager = context;
        StartupTask checker = new StartupTask(new TaskContext(), null, notifier, new EventSink());
        // start comes before initialize, in the order the task expects.
        checker.start();
        checker.initialize(context);
        assertEquals(1, checker.collected.size());
        JSONObject out = new JSONObject();
        checker.collected.iterator().next().writeTo(out);
        // The single collected entry writes exactly one value, false, under a non-empty key, and
        // no broadcast is sent.
        assertEquals(List.of(false), values(out));
        assertTrue(out.names().getString(0).length() > 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
