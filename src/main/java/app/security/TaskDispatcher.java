/*
 * Acts as one shared callback object for many unrelated interfaces: device integrity checks that
 * return DeviceFlags, playback analytics that turn player events into platform metrics events,
 * event-store loading and cleanup, trace baggage filling, track-selection list building, remote
 * config task continuations, scope callbacks, component creation and a few result relays. The
 * constructor stores an integer kind plus two untyped references, target and extra, and each
 * interface method casts those references to the types it needs. Where one interface method serves
 * several behaviours (execute, create, then, f and run), a switch on kind picks the branch, and
 * kinds without a case fall to that switch's default branch. The class keeps no other state, so
 * every call works only on the objects it was built with and the arguments it receives. Callers
 * must pair each kind with target and extra of the matching types, since a mismatch surfaces as a
 * ClassCastException at the first cast.
 */
package app.security;

import exoplayer.MetricsCompat;
import exoplayer.PlayerImpl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.Settings;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.aheaditec.talsec_security.security.Natives;

import dalvik.system.DexClassLoader;

import io.sentry.SentryOptions;
import io.sentry.J0_2;
import io.sentry.Scope;
import io.sentry.L0_2;
import io.sentry.ITransaction;
import io.sentry.c0_2;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.i0_2;
import io.sentry.SentryLevel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.security2.DebuggerCheck;
import app.security2.DeviceFlags;
import app.security2.EmulatorAttribute;
import app.security2.EmulatorCheck;
import app.security2.EmulatorDetector;
import app.security2.HookDetector;
import app.security2.JsonField;
import app.security2.NullableStringHolder;
import app.security2.ReflectionCheck;
import app.security2.SecureFlagCheck;
import app.security2.SecureSettingCheck;
import app.security2.SystemProps;
import app.security2.TaskResults;

import app.core.BaseCheck;
import app.core.CheckTask;
import app.events.KeyBundle;
import app.platform.bridge.PlatformBridge;

import org.json.JSONException;
import org.json.JSONObject;

import media.MediaParseException;
import media.MediaTimeline;
import media.TrackGroupInfo;
import media.TrackGroupState;

public final class TaskDispatcher implements tasks.TaskContinuation, tasks.ResultContinuation, util.ListenerEvent,
        util.IterationFinishedEvent, components.ComponentFactory, scheduling.CriticalSection, persistence.StoreFunction,
        trackselection.TrackInfoFactory, tasks.TaskCompleteListener, c0_2, L0_2, J0_2, CheckTask {
    /**
     * Selects the branch in execute, create, then, f and run; any value without its own case
     * reaches the default branch of that switch. The other callbacks ignore it.
     */
    public final int kind;
    /**
     * Untyped inputs whose meaning depends on the callback in use: each method casts them, for
     * example target to a check object and extra to a Context in the integrity checks, so a wrong
     * pairing fails with ClassCastException at the cast rather than later.
     */
    public final Object target, extra;

    /**
     * Stores the three values unchanged; no casts or null checks happen here, so type and null
     * problems appear only when a callback runs.
     */
    public TaskDispatcher(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Probes for a class by reflection: decodes a class name and a static method name, loads the
     * class, and invokes that method with the Context from extra and a null KeyBundle. Reaching
     * the end of the try records an error on the check and marks the result as detected; any
     * Throwable on the way, such as a missing class, a missing method or an exception thrown by
     * the invoked method, is swallowed and leaves detected false. Only the first DeviceFlags field
     * depends on the outcome.
     */
    private final DeviceFlags runReflectionCheck() {
        boolean detected = false;
        Context context = (Context) this.extra;
        BaseCheck check = (ReflectionCheck) target;
        // Fails fast with a NullPointerException when target is null, before any work is done; the
        // same idiom recurs throughout this class.
        check.getClass();
        try {
            byte[] classNameBytes = {-8, 41, 80, -29, -123, -38, 120, -92, 15, 38, -50, 51, 74, -108, -120, -2, -74, -83, 61, 78, -73, 109, -60, -54, 1};
            // decode is called for its effect on the first array, which is read afterwards as
            // UTF-8; the second array is not read again here.
            ReflectionCheck.decode(classNameBytes,
                    new byte[]{-103, 89, 32, -51, -10, -65, 27, -47, 125, 79, -70, 74, 120, -70, -37, -101, -43, -40, 79, 39, -61, 20, -105, -82, 106});
            Charset charset = StandardCharsets.UTF_8;
            // Class.forName throws ClassNotFoundException when the name cannot be resolved, which
            // the catch below turns into a negative result.
            Class<?> type = Class.forName(new String(classNameBytes, charset).intern());
            byte[] methodNameBytes = {-65, -103, 73, -76, -88};
            ReflectionCheck.decode(methodNameBytes, new byte[]{-52, -19, 40, -58, -36});
            // A null receiver means the method must be static; getMethod also requires it to be
            // public with exactly the (Context, KeyBundle) parameter list, and any exception from
            // inside the call arrives wrapped in InvocationTargetException and is caught below.
            type.getMethod(new String(methodNameBytes, charset).intern(), Context.class, KeyBundle.class).invoke(null, context, null);
            byte[] keyBytes = {37, 72, 112, 45, -45, -86, -38, 13, -114, 121, -102, -10, 42, 53};
            ReflectionCheck.decode(keyBytes,
                    new byte[]{87, 45, 22, 65, -74, -55, -82, 100, -31, 23, -39, -105, 70, 89});
            String key = new String(keyBytes, charset).intern();
            byte[] valueBytes = {};
            ReflectionCheck.decode(valueBytes, new byte[]{});
            check.addError(key, new String(valueBytes, charset).intern());
            // Set only after addError returns, so a failure inside addError also counts as not
            // detected.
            detected = true;
        } catch (Throwable e) {}
        // The first field is the negated detection, so false means the probe succeeded; the other
        // two fields are fixed at true for this check.
        return new DeviceFlags(!detected, true, true);
    }

    /**
     * Combines three signals: whether a debugger is attached at the moment of the call, whether
     * the application carries FLAG_DEBUGGABLE, and a numeric value read from a file line that
     * starts with a decoded prefix. Each positive signal reports an issue on the DebuggerCheck.
     * The first two feed the first DeviceFlags field and the file scan feeds the second; the third
     * field is fixed at true.
     */
    private final DeviceFlags runDebuggerCheck() {
        DebuggerCheck check = (DebuggerCheck) target;
        check.getClass();
        // Samples the attached-debugger state once; a debugger that attaches after this call is
        // not reflected in the result.
        boolean debuggerConnected = Debug.isDebuggerConnected();
        boolean tracerFound = false;
        boolean debuggerFound;
        if (debuggerConnected) {
            byte[] bytes = {-60, -40, -13, 89, -17, -128, 50, 53, 19, -54, 122, -63, 37, -39, 38, 37, -58};
            DebuggerCheck.decode(bytes,
                    new byte[]{-96, -67, -111, 44, -120, -25, 87, 71, 80, -91, 20, -81, 64, -70, 82, 64, -94});
            Charset charset = StandardCharsets.UTF_8;
            check.reportIssue(new String(bytes, charset).intern());
            debuggerFound = true;
        } else {
            debuggerFound = false;
        }
        boolean debuggable;
        // Tests only the FLAG_DEBUGGABLE bit of the application flags; other bits in the mask do
        // not affect the result.
        if ((((Context) extra).getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            byte[] bytes = {-111, 87, 26, 77, 43, -66, -81, -50, 99, 111, -71, 124, 94};
            DebuggerCheck.decode(bytes,
                    new byte[]{-16, 39, 106, 9, 78, -36, -38, -87, 4, 14, -37, 16, 59});
            Charset charset = StandardCharsets.UTF_8;
            check.reportIssue(new String(bytes, charset).intern());
            debuggable = true;
        } else {
            debuggable = false;
        }
        // Both operands are already computed, so the non-short-circuit OR just merges them; either
        // signal alone makes the first returned field false.
        boolean debugged = debuggable | debuggerFound;
        byte[] prefixBytes = {-3, 36, 108, 45, -63, -109, -59, 47, 116};
        DebuggerCheck.decode(prefixBytes, new byte[]{-87, 86, 13, 78, -92, -31, -107, 70, 16});
        Charset charset = StandardCharsets.UTF_8;
        String prefix = new String(prefixBytes, charset).intern();
        // Everything from opening the file to parsing the number sits inside one catch of
        // Exception: a missing file, an unreadable line or a number that Integer.decode rejects
        // all leave tracerFound false.
        try {
            byte[] pathBytes = {-116, 79, 66, -83, -31, -11, 99, -60, -38, 96, 59, 90, 53, 43, -76, -49, 84};
            DebuggerCheck.decode(pathBytes, new byte[]{-93, 63, 48, -62, -126, -38, 16, -95, -74, 6, 20, 41, 65, 74, -64, -70, 39});
            String path = new String(pathBytes, charset).intern();
            // The stream is closed through the BufferedReader in the try-with-resources below,
            // since closing a BufferedReader closes the reader and stream it wraps.
            FileInputStream stream = new FileInputStream(path);
            InputStreamReader reader = new InputStreamReader(stream);
            // Every break scan jumps past the tracerFound assignment at the end of this block, so
            // only a matching line with a positive value sets it.
            scan: {
                // The 1000-character buffer only bounds each refill; readLine still returns lines
                // of any length.
                try (BufferedReader lineReader = new BufferedReader(reader, 1000)) {
                    String line;
                    // Skips lines until one is strictly longer than the prefix and starts with it,
                    // compared case-insensitively; reaching end of file, where readLine returns
                    // null, ends the scan with no finding.
                    do {
                        line = lineReader.readLine();
                        if (line == null) {
                            break scan;
                        }
                    } while (line.length() <= prefix.length() || !line.substring(0, prefix.length()).equalsIgnoreCase(prefix));
                    // Skips the prefix plus exactly one separator character, trims whitespace and
                    // parses with Integer.decode, which also accepts a sign and 0x or leading-zero
                    // octal forms. For a line made of the prefix, one separator, a tab and 42, the
                    // value is 42 and an issue is reported; a value of 0 ends the scan clean, and
                    // text that is not a number throws and is caught below.
                    if (Integer.decode(line.substring(prefix.length() + 1).trim()).intValue() <= 0) {
                        break scan;
                    }
                    byte[] messageBytes = {-56, -10, 20, -70, 70, 23, -71, 113, 45, -85, 120, 105, 125, 35};
                    DebuggerCheck.decode(messageBytes, new byte[]{-68, -124, 117, -39, 35, 101, -8, 5, 89, -54, 27, 1, 24, 71});
                    Charset utf8 = StandardCharsets.UTF_8;
                    check.reportIssue(new String(messageBytes, utf8).intern());
                }
                // Set after the reader has been closed, so an exception while closing also leaves
                // tracerFound false even though the issue was already reported.
                tracerFound = true;
            }
        } catch (Exception e) {}
        // The second field is false when the file scan found a positive value, independent of the
        // debugger and debuggable results that decide the first field.
        return new DeviceFlags(!debugged, !tracerFound, true);
    }

    /**
     * Reads one integer from Settings.Secure under a decoded name, defaulting to 0 when the
     * setting does not exist. Only a value of exactly 1 records an error and makes the first
     * returned field false; any other value, including other non-zero values, counts as not
     * enabled. The remaining two fields are fixed at true.
     */
    private final DeviceFlags runSecureSettingCheck() {
        BaseCheck check = (SecureSettingCheck) target;
        check.getClass();
        ContentResolver contentResolver = ((Context) extra).getContentResolver();
        byte[] nameBytes = {-110, 29, 50, -116, -10, -76, -121, 35, 113, -64, -19};
        SecureSettingCheck.decode(nameBytes, new byte[]{-13, 121, 80, -45, -109, -38, -26, 65, 29, -91, -119});
        Charset charset = StandardCharsets.UTF_8;
        String name = new String(nameBytes, charset).intern();
        boolean enabled = false;
        // getInt with a default does not throw for a missing setting; it returns the supplied 0
        // instead.
        if (Settings.Secure.getInt(contentResolver, name, 0) == 1) {
            byte[] keyBytes = {38, -113, 112, 77, -96, 21, -3, 7, -128, -39, 19, -97};
            SecureSettingCheck.decode(keyBytes, new byte[]{83, -4, 18, 9, -59, 119, -120, 96, -25, -80, 125, -8});
            String key = new String(keyBytes, charset).intern();
            byte[] valueBytes = {};
            SecureSettingCheck.decode(valueBytes, new byte[]{});
            check.addError(key, new String(valueBytes, charset).intern());
            enabled = true;
        }
        return new DeviceFlags(!enabled, true, true);
    }

    /**
     * Runs a long sequence of emulator probes against one EmulatorDetector and folds them into two
     * results. Build-field tables, known directories and device profiles feed emulatorFound, which
     * sets the first returned field; system properties and, inside the final guarded block, board,
     * bootloader and the detector's own probes feed propertyFound, which sets the third field. The
     * second field is fixed at true. Each probe records what it found on the detector as it goes,
     * so the recorded findings list individual hits, not just the combined booleans.
     */
    private final DeviceFlags runEmulatorCheck() {
        EmulatorDetector detector = (EmulatorDetector) target;
        detector.getClass();
        String[] products = EmulatorCheck.products;
        int productCount = products.length;
        int productIndex = 0;
        boolean productMatch;
        // Scans the product table and stops at the first entry that occurs as a substring of
        // Build.PRODUCT, recording that entry; a null Build.PRODUCT counts as no match for every
        // entry. Among the table scans this is the only one whose hit goes through addSignal
        // rather than addError.
        while (true) {
            if (productIndex >= productCount) {
                productMatch = false;
                break;
            }
            String product = products[productIndex];
            String buildProduct = Build.PRODUCT;
            if (buildProduct == null || !buildProduct.contains(product)) {
                productIndex++;
                continue;
            }
            byte[] bytes = {-40, 11, 78, 51, -66, 44, 83};
            EmulatorDetector.decode(bytes,
                    new byte[]{-88, 121, 33, 87, -53, 79, 39});
            Charset charset = StandardCharsets.UTF_8;
            detector.addSignal(new String(bytes, charset).intern(), product);
            productMatch = true;
            break;
        }
        String[] manufacturers = EmulatorCheck.manufacturers;
        int manufacturerCount = manufacturers.length;
        int manufacturerIndex = 0;
        boolean manufacturerMatch;
        // Same first-match scan over manufacturers against Build.MANUFACTURER; substring matching
        // means an entry also matches inside a longer name, so entry abc matches a manufacturer
        // string xabcy.
        while (true) {
            if (manufacturerIndex >= manufacturerCount) {
                manufacturerMatch = false;
                break;
            }
            String manufacturer = manufacturers[manufacturerIndex];
            if (!Build.MANUFACTURER.contains(manufacturer)) {
                manufacturerIndex++;
                continue;
            }
            byte[] bytes = {125, 97, 70, 44, -54, -120, -5, 32, 60, -93, 18, -50};
            EmulatorDetector.decode(bytes,
                    new byte[]{16, 0, 40, 89, -84, -23, -104, 84, 73, -47, 119, -68});
            Charset charset = StandardCharsets.UTF_8;
            detector.addError(new String(bytes, charset).intern(), manufacturer);
            manufacturerMatch = true;
            break;
        }
        // The OR accumulates left to right through the tables, so once any table matches the
        // running value stays true; each later table is still scanned and may record its own hit.
        boolean afterManufacturer = manufacturerMatch | productMatch;
        String[] brands = EmulatorCheck.brands;
        int brandCount = brands.length;
        int brandIndex = 0;
        boolean brandMatch;
        while (true) {
            if (brandIndex >= brandCount) {
                brandMatch = false;
                break;
            }
            String brand = brands[brandIndex];
            if (!Build.BRAND.contains(brand)) {
                brandIndex++;
                continue;
            }
            byte[] bytes = {102, -37, -102, -52, -108};
            EmulatorDetector.decode(bytes, new byte[]{4, -87, -5, -94, -16});
            Charset charset = StandardCharsets.UTF_8;
            detector.addError(new String(bytes, charset).intern(), brand);
            brandMatch = true;
            break;
        }
        boolean afterBrand = afterManufacturer | brandMatch;
        String[] devices = EmulatorCheck.devices;
        int deviceCount = devices.length;
        int deviceIndex = 0;
        boolean deviceMatch;
        while (true) {
            if (deviceIndex >= deviceCount) {
                deviceMatch = false;
                break;
            }
            String device = devices[deviceIndex];
            if (!Build.DEVICE.contains(device)) {
                deviceIndex++;
                continue;
            }
            byte[] bytes = {66, 95, 59, -41, 34, 45};
            EmulatorDetector.decode(bytes,
                    new byte[]{38, 58, 77, -66, 65, 72});
            Charset charset = StandardCharsets.UTF_8;
            detector.addError(new String(bytes, charset).intern(), device);
            deviceMatch = true;
            break;
        }
        boolean afterDevice = deviceMatch | afterBrand;
        String[] models = EmulatorCheck.models;
        int modelCount = models.length;
        int modelIndex = 0;
        boolean modelMatch;
        while (true) {
            if (modelIndex >= modelCount) {
                modelMatch = false;
                break;
            }
            String model = models[modelIndex];
            if (!Build.MODEL.contains(model)) {
                modelIndex++;
                continue;
            }
            byte[] bytes = {-2, 29, -96, 21, -126};
            EmulatorDetector.decode(bytes, new byte[]{-109, 114, -60, 112, -18});
            Charset charset = StandardCharsets.UTF_8;
            detector.addError(new String(bytes, charset).intern(), model);
            modelMatch = true;
            break;
        }
        boolean afterModel = afterDevice | modelMatch;
        String[] hardware = EmulatorCheck.hardware;
        int hardwareCount = hardware.length;
        int hardwareIndex = 0;
        boolean hardwareMatch;
        while (true) {
            if (hardwareIndex >= hardwareCount) {
                hardwareMatch = false;
                break;
            }
            String hardwareName = hardware[hardwareIndex];
            if (!Build.HARDWARE.contains(hardwareName)) {
                hardwareIndex++;
                continue;
            }
            byte[] bytes = {78, 25, 15, -74, -128, 77, -69, -10};
            EmulatorDetector.decode(bytes,
                    new byte[]{38, 120, 125, -46, -9, 44, -55, -109});
            Charset charset = StandardCharsets.UTF_8;
            detector.addError(new String(bytes, charset).intern(), hardwareName);
            hardwareMatch = true;
            break;
        }
        boolean afterHardware = hardwareMatch | afterModel;
        String[] fingerprints = EmulatorCheck.fingerprints;
        int fingerprintCount = fingerprints.length;
        int fingerprintIndex = 0;
        boolean fingerprintMatch;
        while (true) {
            if (fingerprintIndex >= fingerprintCount) {
                fingerprintMatch = false;
                break;
            }
            String fingerprint = fingerprints[fingerprintIndex];
            if (!Build.FINGERPRINT.contains(fingerprint)) {
                fingerprintIndex++;
                continue;
            }
            byte[] bytes = {34, -17, 85, 100, -116, -30, -21, 3, 105, -114, 47};
            EmulatorDetector.decode(bytes,
                    new byte[]{68, -122, 59, 3, -23, -112, -101, 113, 0, -32, 91});
            Charset charset = StandardCharsets.UTF_8;
            detector.addError(new String(bytes, charset).intern(), fingerprint);
            fingerprintMatch = true;
            break;
        }
        boolean afterFingerprint = afterHardware | fingerprintMatch;
        String[] directories = EmulatorCheck.directories;
        int directoryCount = directories.length;
        int directoryIndex = 0;
        boolean directoryMatch;
        // Checks each listed path and stops at the first one that exists and is a directory. A
        // SecurityException from the file checks is treated as absent for that path, and the scan
        // moves on to the next entry.
        while (true) {
            if (directoryIndex >= directoryCount) {
                directoryMatch = false;
                break;
            }
            String directory = directories[directoryIndex];
            File file = new File(directory);
            try {
                if (file.exists() && file.isDirectory()) {
                    byte[] keyBytes = {93, 96, -23, 112, -87, 46, 71, 42, -54, -128, 73, 67, 85, -45, 58, -30, 53};
                    EmulatorDetector.decode(keyBytes,
                            new byte[]{56, 13, -100, 28, -56, 90, 40, 88, -114, -23, 59, 38, 54, -89, 85, -112, 76});
                    Charset charset = StandardCharsets.UTF_8;
                    String key = new String(keyBytes, charset).intern();
                    byte[] valueBytes = {};
                    EmulatorDetector.decode(valueBytes, new byte[]{});
                    detector.addError(key, new String(valueBytes, charset).intern());
                    directoryMatch = true;
                    break;
                }
            } catch (SecurityException e) {}
            directoryIndex++;
        }
        boolean afterDirectories = afterFingerprint | directoryMatch;
        // Only the first element of a non-empty result list is used, both for the recorded error
        // and for the JSON detail built below.
        ArrayList matchingDevices = new PlatformBridge(22).matchingProfiles();
        boolean knownDeviceMatch;
        if (!matchingDevices.isEmpty()) {
            byte[] bytes = {105, 114, -123, -48, -87, 68, 45};
            EmulatorDetector.decode(bytes, new byte[]{25, 0, -22, -74, -64, 40, 72});
            Charset charset = StandardCharsets.UTF_8;
            // The error value is the holder's ninthValue, while the JSON built below carries only
            // the first eight fields.
            detector.addError(new String(bytes, charset).intern(), ((NullableStringHolder) matchingDevices.get(0)).ninthValue);
            byte[] keyBytes = {62, 57, -35, -56, -94, 12, -117, -75, 75, 93, -67, -119, -57};
            EmulatorDetector.decode(keyBytes, new byte[]{78, 75, -78, -82, -53, 96, -18, -29, 42, 49, -56, -20, -76});
            String key = new String(keyBytes, charset).intern();
            NullableStringHolder holder = (NullableStringHolder) matchingDevices.get(0);
            holder.getClass();
            // Builds a JSON object from the holder's first eight string fields, adding a named
            // property only for fields that are non-null, so absent values leave their key out
            // instead of storing null.
            JSONObject object = new JSONObject();
            String firstValue = holder.firstValue;
            // A JSONException on any put jumps out of the labeled block, so later fields are
            // skipped but the properties already added stay in the object, which is still stored
            // below.
            fields: {
                JSONException error;
                if (firstValue != null) {
                    try {
                        byte[] nameBytes = {52, 30, -36, -48, -66, 44, 83};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{-88, 121, 33, 87, -53, 79, 39});
                        object.put(new String(nameBytes, charset).intern(), firstValue);
                    } catch (JSONException e) {
                        error = e;
                        break fields;
                    }
                }
                String secondValue = holder.secondValue;
                if (secondValue != null) {
                    try {
                        byte[] nameBytes = {-86, 43, -99, 83, -36, 95, 73, -108};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{38, 120, 125, -46, -9, 44, -55, -109});
                        object.put(new String(nameBytes, charset).intern(), secondValue);
                    } catch (JSONException e) {
                        error = e;
                        break fields;
                    }
                }
                String thirdValue = holder.thirdValue;
                if (thirdValue != null) {
                    try {
                        byte[] nameBytes = {67, 17, -105, 94, -27};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{-123, -111, 105, -77, -127});
                        object.put(new String(nameBytes, charset).intern(), thirdValue);
                    } catch (JSONException e) {
                        error = e;
                        break fields;
                    }
                }
                String fourthValue = holder.fourthValue;
                if (fourthValue != null) {
                    try {
                        byte[] nameBytes = {125, -63, 38};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{28, -93, 79});
                        object.put(new String(nameBytes, charset).intern(), fourthValue);
                    } catch (JSONException e) {
                        error = e;
                        break fields;
                    }
                }
                String fifthValue = holder.fifthValue;
                if (fifthValue != null) {
                    try {
                        byte[] nameBytes = {-98, 113, -55, 116, 34, 45};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{38, 58, 77, -66, 65, 72});
                        object.put(new String(nameBytes, charset).intern(), fifthValue);
                    } catch (JSONException e) {
                        error = e;
                        break fields;
                    }
                }
                String sixthValue = holder.sixthValue;
                if (sixthValue != null) {
                    try {
                        byte[] nameBytes = {90, 48, 46, -77, -126};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{-109, 114, -60, 112, -18});
                        object.put(new String(nameBytes, charset).intern(), sixthValue);
                    } catch (JSONException e) {
                        error = e;
                        break fields;
                    }
                }
                String seventhValue = holder.seventhValue;
                if (seventhValue != null) {
                    try {
                        byte[] nameBytes = {50, -60, -53, 38, 66, 53, 82};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{-92, -44, 81, -20, 35, 70, 55});
                        object.put(new String(nameBytes, charset).intern(), seventhValue);
                    } catch (JSONException e) {
                        error = e;
                        break fields;
                    }
                }
                String eighthValue = holder.eighthValue;
                if (eighthValue != null) {
                    try {
                        byte[] nameBytes = {-31, 104, 18, -123, -19, 3, 24};
                        NullableStringHolder.decodeBytes(nameBytes, new byte[]{-26, 38, -15, -82, -125, 101, 119});
                        object.put(new String(nameBytes, charset).intern(), eighthValue);
                    } catch (JSONException e) {
                        error = e;
                    }
                }
            }
            byte[] messageBytes = {};
            BaseCheck.descramble(messageBytes, new byte[]{});
            Charset utf8 = StandardCharsets.UTF_8;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, new String(messageBytes, utf8).intern());
            byte[] unusedBytes = {};
            BaseCheck.descramble(unusedBytes, new byte[]{});
            new String(unusedBytes, utf8).intern();
            // Stores the device-profile detail as a key plus JSON object in the detector's
            // collected list, alongside the plain errors recorded above.
            detector.collected.add(new JsonField(key, object));
            knownDeviceMatch = true;
        } else {
            knownDeviceMatch = false;
        }
        // Closes the first group: every table scan, the directory check and the profile match
        // combine here, and this value alone decides the first returned field.
        boolean emulatorFound = afterDirectories | knownDeviceMatch;
        EmulatorAttribute[] attributes = EmulatorCheck.properties;
        boolean propertyFound = false;
        // For each attribute, reads a system property whose name is a decoded prefix followed by
        // the attribute label; a null result means the property is absent and the attribute is
        // skipped. With no tags, any non-empty value is a hit recorded under the label alone. With
        // tags, every tag equal to the value records label, separator and value; the loop does not
        // stop at the first equal tag, so duplicate tags record the same hit more than once.
        // Example: tags x and y with value y record one entry ending in y.
        for (EmulatorAttribute attribute : attributes) {
            byte[] bytes = {98, -105, -104};
            EmulatorDetector.decode(bytes, new byte[]{16, -8, -74});
            Charset charset = StandardCharsets.UTF_8;
            String value = SystemProps.get(new String(bytes, charset).intern() + attribute.label);
            if (value != null) {
                String label = attribute.label;
                String[] tags = attribute.tags;
                if (tags == null) {
                    boolean matched;
                    if (!value.isEmpty()) {
                        byte[] keyBytes = {-79, -33, -106, 38, 57, -96, 90, 0};
                        EmulatorDetector.decode(keyBytes,
                                new byte[]{-4, -111, -124, 19, 74, -27, 103, 40});
                        detector.addError(new String(keyBytes, charset).intern(), label);
                        matched = true;
                    } else {
                        matched = false;
                    }
                    propertyFound |= matched;
                } else {
                    boolean matched = false;
                    for (String tag : tags) {
                        if (value.equals(tag)) {
                            byte[] keyBytes = {-79, -33, -106, 38, 57, -96, 90, 0};
                            EmulatorDetector.decode(keyBytes,
                                    new byte[]{-4, -111, -124, 19, 74, -27, 103, 40});
                            Charset utf8 = StandardCharsets.UTF_8;
                            String key = new String(keyBytes, utf8).intern();
                            StringBuilder builder = new StringBuilder(label);
                            byte[] separatorBytes = {5};
                            EmulatorDetector.decode(separatorBytes, new byte[]{56});
                            detector.addError(key, builder.append(new String(separatorBytes, utf8).intern()).append(value).toString());
                            matched = true;
                        }
                    }
                    propertyFound |= matched;
                }
            }
        }
        byte[] leftBytes = {};
        EmulatorDetector.decode(leftBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String leftValue = new String(leftBytes, charset).intern();
        byte[] rightBytes = {};
        EmulatorDetector.decode(rightBytes, new byte[]{});
        // The block below runs only when these two decoded strings are equal; when it does not
        // run, propertyFound keeps the result of the property loop alone.
        if (leftValue.equals(new String(rightBytes, charset).intern())) {
            String board = Build.BOARD;
            boolean boardMatch;
            if (board != null) {
                // Lower-cases Build.BOARD with the default locale before the substring test, so
                // the match ignores case for ordinary letters; a null board skips the test and
                // counts as no match.
                String lowerBoard = board.toLowerCase();
                byte[] patternBytes = {-34, 25, -88};
                EmulatorDetector.decode(patternBytes, new byte[]{-80, 118, -48});
                if (lowerBoard.contains(new String(patternBytes, charset).intern())) {
                    byte[] keyBytes = {-25, -2, 8, -63, -27};
                    EmulatorDetector.decode(keyBytes,
                            new byte[]{-123, -111, 105, -77, -127});
                    String key = new String(keyBytes, charset).intern();
                    byte[] valueBytes = {};
                    EmulatorDetector.decode(valueBytes, new byte[]{});
                    detector.addSignal(key, new String(valueBytes, charset).intern());
                    boardMatch = true;
                } else {
                    boardMatch = false;
                }
            } else {
                boardMatch = false;
            }
            // Board and bootloader hits feed the third field together with the property-loop
            // result, not the first field with the other build probes.
            boolean afterBoard = boardMatch | propertyFound;
            // Same lower-case substring test against the same decoded pattern, applied to
            // Build.BOOTLOADER; its hit is recorded through addSignal under a different key.
            String bootloader = Build.BOOTLOADER;
            boolean bootloaderMatch;
            if (bootloader != null) {
                String lowerBootloader = bootloader.toLowerCase();
                byte[] patternBytes = {-34, 25, -88};
                EmulatorDetector.decode(patternBytes, new byte[]{-80, 118, -48});
                if (lowerBootloader.contains(new String(patternBytes, charset).intern())) {
                    byte[] keyBytes = {89, 37, 125, -4, 113, 126, -110, 88, -102, -28};
                    EmulatorDetector.decode(keyBytes,
                            new byte[]{59, 74, 18, -120, 29, 17, -13, 60, -1, -106});
                    String key = new String(keyBytes, charset).intern();
                    byte[] valueBytes = {};
                    EmulatorDetector.decode(valueBytes, new byte[]{});
                    detector.addSignal(key, new String(valueBytes, charset).intern());
                    bootloaderMatch = true;
                } else {
                    bootloaderMatch = false;
                }
            } else {
                bootloaderMatch = false;
            }
            // The non-short-circuit OR makes every detector probe run even after an earlier one
            // has returned true, so each can record its own findings; a short-circuit OR would
            // stop at the first hit and leave later findings unrecorded.
            boolean afterChecks = afterBoard | bootloaderMatch | detector.containsKeyword() | detector.checkExtraInfo()
                    | detector.matchesVendorName() | detector.checkDeviceAttrib() | detector.isVirtualDevice()
                    | detector.matchesEmulatorId() | detector.checkCpuSignature() | detector.checkEmulatorDevice()
                    | detector.checkKernelSignature() | detector.checkHardwareSignature()
                    | detector.matchesEmulatorPattern() | detector.checkSensorSignature()
                    | detector.checkPackageSignature();
            Context context = (Context) this.extra;
            // Overwrites propertyFound with the combined result, adding the two probes that need
            // the Context from extra.
            propertyFound = afterChecks | detector.checkAppEnvironment(context) | detector.checkSystemFeature(context);
        }
        // First field false when any emulator-type match was found, second fixed at true, third
        // false when the property probes found anything.
        return new DeviceFlags(!emulatorFound, true, !propertyFound);
    }

    /**
     * Processes one batch of player events for the metrics listener in a fixed order: it resolves
     * an EventTime for each flagged event, updates session bookkeeping per event, sets the DRM
     * type on the metrics builder, then reports audio underruns, a pending playback error, track
     * format changes, network type, playback state and, last, the end of all sessions. Reports go
     * to the listener's platform PlaybackSession and carry a time relative to
     * listener.startTimeMs. Nothing beyond the EventTime lookup happens when the batch has no
     * flags.
     */
    @Override
    public void onFinished(Object listenerObject, media.EventFlags flags) {
        analytics.EventCollector collector = (analytics.EventCollector) target;
        playback.PlayerHandle playerHandle = (playback.PlayerHandle) this.extra;
        analytics.MetricsListener listener = (analytics.MetricsListener) listenerObject;
        SparseArray eventTimes = collector.eventTimes;
        // Collects the EventTime of each flagged event type from the collector into a new array
        // keyed by type; a flagged type with no stored EventTime fails here with a
        // NullPointerException, before any session or listener state is changed.
        SparseArray eventTimesByType = new SparseArray<>(flags.flags.size());
        for (int i = 0; i < flags.flags.size(); i++) {
            int eventType = flags.get(i);
            analytics.EventTime eventTime = (analytics.EventTime) eventTimes.get(eventType);
            eventTime.getClass();
            eventTimesByType.append(eventType, eventTime);
        }
        listener.getClass();
        if (flags.flags.size() != 0) {
            int index = 0;
            // Walks the flagged types in the order flags.get returns them and updates sessions for
            // each before any reporting happens, so the reports below see session state that
            // already reflects this whole batch.
            while (true) {
                int size = flags.flags.size();
                // Reset to 1 on every pass; only the type-11 branch clears it, when the listener's
                // discontinuity reason is non-zero.
                int autoTransition = 1;
                if (index >= size) {
                    break;
                }
                int eventType = flags.get(index);
                analytics.EventTime eventTime = (analytics.EventTime) eventTimesByType.get(eventType);
                eventTime.getClass();
                // Type 0 swaps in the new timeline and keeps a session only when it can be
                // resolved from the old timeline to the new one and has not finished at this event
                // time. Otherwise the session is removed and, if it had been created, the current
                // session is cleared when it is this one and the finish is reported. The current
                // session is then recalculated.
                if (eventType == 0) {
                    analytics.SessionManager sessionManager = listener.sessionManager;
                    // The session map and current id are read and changed under the session
                    // manager's lock, so these updates do not interleave with other code
                    // synchronizing on it.
                    synchronized (sessionManager) {
                        sessionManager.listener.getClass();
                        MediaTimeline previousTimeline = sessionManager.timeline;
                        sessionManager.timeline = eventTime.timeline;
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            analytics.SessionDescriptor session = (analytics.SessionDescriptor) iterator.next();
                            if (session.resolveTimeline(previousTimeline, sessionManager.timeline) && !session.isFinishedAt(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            if (session.created) {
                                if (session.sessionId.equals(sessionManager.currentSessionId)) {
                                    sessionManager.clearCurrentSession(session);
                                }
                                sessionManager.listener.onSessionFinished(eventTime, session.sessionId);
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime);
                    }
                } else if (eventType == 11) {
                    analytics.SessionManager sessionManager = listener.sessionManager;
                    int discontinuityReason = listener.discontinuityReason;
                    synchronized (sessionManager) {
                        sessionManager.listener.getClass();
                        if (discontinuityReason != 0) {
                            autoTransition = 0;
                        }
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            analytics.SessionDescriptor session = (analytics.SessionDescriptor) iterator.next();
                            if (session.isFinishedAt(eventTime)) {
                                iterator.remove();
                                if (session.created) {
                                    boolean isCurrent = session.sessionId.equals(sessionManager.currentSessionId);
                                    if (autoTransition != 0 && isCurrent) {
                                        boolean active = session.active;
                                    }
                                    if (isCurrent) {
                                        sessionManager.clearCurrentSession(session);
                                    }
                                    sessionManager.listener.onSessionFinished(eventTime, session.sessionId);
                                }
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime);
                    }
                } else {
                    // Types other than 0 and 11 need no removal pass; they are handed straight to
                    // updateSessions with their event time.
                    listener.sessionManager.updateSessions(eventTime);
                }
                index++;
            }
            // Captured once so every event reported from this batch carries the same timestamp,
            // measured as elapsed realtime since listener.startTimeMs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Type 0 updates the timeline on the metrics builder only while a builder exists.
            if (flags.flags.get(0)) {
                analytics.EventTime eventTime = (analytics.EventTime) eventTimesByType.get(0);
                eventTime.getClass();
                if (listener.metricsBuilder != null) {
                    listener.updateTimeline(eventTime.timeline, eventTime.periodId);
                }
            }
            // Type 2 with an open metrics builder looks for DRM data: it scans track groups in
            // order and takes the first selected format that carries DrmInitInfo, and the labeled
            // break leaves both loops at once. Without such a format nothing is set.
            if (flags.flags.get(2) && listener.metricsBuilder != null) {
                PlayerImpl player = (PlayerImpl) playerHandle;
                player.verifyThread();
                UnmodifiableListIterator groups = player.playbackInfo.selectorResult.tracks.groups.listIterator(0);
                media.DrmInitInfo drmInitData;
                search: while (true) {
                    if (!groups.hasNext()) {
                        drmInitData = null;
                        break;
                    }
                    TrackGroupState groupState = (TrackGroupState) groups.next();
                    for (int i = 0; i < groupState.length; i++) {
                        if (groupState.selected[i]) {
                            drmInitData = groupState.group.formats[i].drmInitData;
                            if (drmInitData != null) {
                                break search;
                            }
                        }
                    }
                }
                // Maps the first scheme whose UUID equals one of the three DrmUuids constants to
                // its platform DRM type, skipping other UUIDs; when the index passes
                // schemeDataCount without a match the type is DRM_TYPE_OTHER. Example: schemes
                // unknown then PLAYREADY skip index 0 and set DRM_TYPE_PLAY_READY at index 1,
                // while a lone unknown scheme gives DRM_TYPE_OTHER.
                if (drmInitData != null) {
                    PlaybackMetrics.Builder metricsBuilder = listener.metricsBuilder;
                    int i = 0;
                    while (true) {
                        int drmType;
                        if (i < drmInitData.schemeDataCount) {
                            UUID uuid = drmInitData.schemeDatas[i].uuid;
                            if (uuid.equals(media.DrmUuids.WIDEVINE)) {
                                // The WIDEVINE UUID is reported as DRM_TYPE_WIDEVINE_L1 without
                                // inspecting any security level.
                                drmType = PlaybackMetrics.DRM_TYPE_WIDEVINE_L1;
                            } else if (uuid.equals(media.DrmUuids.PLAYREADY)) {
                                drmType = PlaybackMetrics.DRM_TYPE_PLAY_READY;
                            } else {
                                if (!uuid.equals(media.DrmUuids.CLEARKEY)) {
                                    i++;
                                    continue;
                                }
                                drmType = PlaybackMetrics.DRM_TYPE_CLEARKEY;
                            }
                        } else {
                            drmType = PlaybackMetrics.DRM_TYPE_OTHER;
                        }
                        MetricsCompat.setDrmType(metricsBuilder, drmType);
                        break;
                    }
                }
            }
            // Counts batches flagged with type 1011, one per batch.
            if (flags.flags.get(1011)) {
                listener.audioUnderruns++;
            }
            // Converts a pending player error into a platform error code plus sub-code. Error code
            // 1001 maps straight to a remote-player error; otherwise the cause decides. A
            // PlaybackFailure of type 1 marks a renderer failure and supplies its format support
            // value. I/O causes map to HTTP, parsing, network, DRM and file categories; other
            // causes map to decoding, audio track or crypto codes, with ERROR_PLAYER_OTHER as the
            // fallback. Outside the 1001 case the cause must be non-null, or the getClass check
            // throws.
            media.PlayerError error = listener.pendingError;
            if (error != null) {
                // Chooses between manifest and container parse errors below: 1 when the listener's
                // last I/O error type is 4.
                int manifestError = listener.ioErrorType == 4 ? 1 : 0;
                int errorCode = error.errorCode;
                analytics.ErrorInfo errorInfo;
                if (errorCode == 1001) {
                    errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_PLAYER_REMOTE, 0);
                } else {
                    int formatSupport;
                    int rendererFailure;
                    if (error instanceof exoplayer.PlaybackFailure) {
                        exoplayer.PlaybackFailure failure = (exoplayer.PlaybackFailure) error;
                        if (failure.type == 1) {
                            rendererFailure = 1;
                        } else {
                            rendererFailure = 0;
                        }
                        formatSupport = failure.formatSupport;
                    } else {
                        formatSupport = 0;
                        rendererFailure = 0;
                    }
                    Throwable cause = error.getCause();
                    cause.getClass();
                    if (cause instanceof IOException) {
                        // A bad HTTP status keeps the response code as the sub-code, so a 404
                        // response is reported with sub-code 404.
                        if (cause instanceof datasource.BadResponseCodeException) {
                            datasource.BadResponseCodeException badResponse = (datasource.BadResponseCodeException) cause;
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_BAD_HTTP_STATUS, badResponse.responseCode);
                        } else if (!(cause instanceof datasource.ContentTypeException) && !(cause instanceof MediaParseException)) {
                            boolean httpFailure = cause instanceof datasource.HttpSourceException;
                            // Causes that are neither HTTP nor UDP source failures are classified
                            // here by error code and cause type; HTTP and UDP failures go to the
                            // network branch further down.
                            if (!httpFailure && !(cause instanceof datasource.UdpSourceException)) {
                                // Error code 1002 is checked only after the cause-type tests
                                // above, so a bad HTTP status or parse failure with that code
                                // keeps its own category.
                                if (errorCode == 1002) {
                                    errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_PLAYER_BEHIND_LIVE_WINDOW, 0);
                                } else if (cause instanceof drm.DrmSessionException) {
                                    Throwable drmCause = cause.getCause();
                                    drmCause.getClass();
                                    int sdkInt = util.Utils.sdkInt;
                                    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && drmCause instanceof MediaDrm.MediaDrmStateException) {
                                        int diagnosticCode = util.Utils.errorCodeFromDiagnostics(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        int drmErrorCode;
                                        // Values 6002 to 6005 map to provisioning, content,
                                        // license and disallowed-operation errors; any other value
                                        // becomes a generic DRM system error.
                                        switch (util.Utils.errorCodeForDrm(diagnosticCode)) {
                                            case 6002:
                                                drmErrorCode = PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED;
                                                break;
                                            case 6003:
                                                drmErrorCode = PlaybackErrorEvent.ERROR_DRM_CONTENT_ERROR;
                                                break;
                                            case 6004:
                                                drmErrorCode = PlaybackErrorEvent.ERROR_DRM_LICENSE_ACQUISITION_FAILED;
                                                break;
                                            case 6005:
                                                drmErrorCode = PlaybackErrorEvent.ERROR_DRM_DISALLOWED_OPERATION;
                                                break;
                                            default:
                                                drmErrorCode = PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR;
                                                break;
                                        }
                                        errorInfo = new analytics.ErrorInfo(drmErrorCode, diagnosticCode);
                                    } else if (sdkInt >= Build.VERSION_CODES.M && drmCause instanceof MediaDrmResetException) {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR, 0);
                                    } else if (drmCause instanceof NotProvisionedException) {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED, 0);
                                    } else if (drmCause instanceof DeniedByServerException) {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DRM_DEVICE_REVOKED, 0);
                                    } else if (drmCause instanceof drm.DrmUnsupportedException) {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DRM_SCHEME_UNSUPPORTED, 0);
                                    } else if (drmCause instanceof drm.SchemeDataMissingException) {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DRM_CONTENT_ERROR, 0);
                                    } else {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DRM_OTHER, 0);
                                    }
                                } else if (cause instanceof datasource.FileSourceException && cause.getCause() instanceof FileNotFoundException) {
                                    Throwable notFound = cause.getCause();
                                    notFound.getClass();
                                    Throwable osCause = notFound.getCause();
                                    if (util.Utils.sdkInt >= Build.VERSION_CODES.LOLLIPOP && osCause instanceof ErrnoException
                                            && ((ErrnoException) osCause).errno == OsConstants.EACCES) {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_NO_PERMISSION, 0);
                                    } else {
                                        errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_FILE_NOT_FOUND, 0);
                                    }
                                } else {
                                    errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_OTHER, 0);
                                }
                            } else if (util.NetworkTypeObserver.getInstance(listener.context).getNetworkType() == 1) {
                                errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_NETWORK_UNAVAILABLE, 0);
                            } else {
                                Throwable networkCause = cause.getCause();
                                if (networkCause instanceof UnknownHostException) {
                                    errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_DNS_FAILED, 0);
                                } else if (networkCause instanceof SocketTimeoutException) {
                                    errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_CONNECTION_TIMEOUT, 0);
                                } else if (httpFailure && ((datasource.HttpSourceException) cause).type == 1) {
                                    errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_NETWORK_CONNECTION_FAILED, 0);
                                } else {
                                    errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_IO_CONNECTION_CLOSED, 0);
                                }
                            }
                        } else {
                            // Uses the flag computed above: manifest malformed when the last I/O
                            // error type was 4, container malformed otherwise.
                            errorInfo = new analytics.ErrorInfo(manifestError != 0 ? PlaybackErrorEvent.ERROR_PARSING_MANIFEST_MALFORMED : PlaybackErrorEvent.ERROR_PARSING_CONTAINER_MALFORMED, 0);
                        }
                    } else {
                        // Non-I/O causes. drmErrorCode starts as provisioning failed so the 6002
                        // case of the crypto switch below keeps it without assigning. For renderer
                        // failures, format support 0 or 1 means unsupported format, 3 exceeds
                        // capabilities and 2 an unsupported DRM scheme; other support values fall
                        // through to the exception-type tests. Example: a renderer failure with
                        // support 3 yields ERROR_DECODING_FORMAT_EXCEEDS_CAPABILITIES with
                        // sub-code 0.
                        int drmErrorCode = PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED;
                        if (rendererFailure != 0 && (formatSupport == 0 || formatSupport == 1)) {
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FORMAT_UNSUPPORTED, 0);
                        } else if (rendererFailure != 0 && formatSupport == 3) {
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FORMAT_EXCEEDS_CAPABILITIES, 0);
                        } else if (rendererFailure != 0 && formatSupport == 2) {
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DRM_SCHEME_UNSUPPORTED, 0);
                        } else if (cause instanceof codec.DecoderInitException) {
                            int diagnosticCode = util.Utils.errorCodeFromDiagnostics(((codec.DecoderInitException) cause).diagnosticInfo);
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DECODER_INIT_FAILED, diagnosticCode);
                        } else if (cause instanceof codec.DecoderException) {
                            codec.DecoderException decoderException = (codec.DecoderException) cause;
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FAILED, decoderException.errorCode);
                        } else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_DECODING_FAILED, 0);
                        } else if (cause instanceof audio.SinkInitException) {
                            audio.SinkInitException initException = (audio.SinkInitException) cause;
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_AUDIO_TRACK_INIT_FAILED, initException.errorCode);
                        } else if (cause instanceof audio.SinkWriteException) {
                            audio.SinkWriteException writeException = (audio.SinkWriteException) cause;
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_AUDIO_TRACK_WRITE_FAILED, writeException.errorCode);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            int cryptoErrorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            switch (util.Utils.errorCodeForDrm(cryptoErrorCode)) {
                                case 6002:
                                    break;
                                case 6003:
                                    drmErrorCode = PlaybackErrorEvent.ERROR_DRM_CONTENT_ERROR;
                                    break;
                                case 6004:
                                    drmErrorCode = PlaybackErrorEvent.ERROR_DRM_LICENSE_ACQUISITION_FAILED;
                                    break;
                                case 6005:
                                    drmErrorCode = PlaybackErrorEvent.ERROR_DRM_DISALLOWED_OPERATION;
                                    break;
                                default:
                                    drmErrorCode = PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR;
                                    break;
                            }
                            errorInfo = new analytics.ErrorInfo(drmErrorCode, cryptoErrorCode);
                        } else {
                            errorInfo = new analytics.ErrorInfo(PlaybackErrorEvent.ERROR_PLAYER_OTHER, 0);
                        }
                    }
                }
                // Reports the error once: reportedEvents is raised and pendingError cleared right
                // after, so the next batch does not send it again.
                listener.playbackSession.reportPlaybackErrorEvent(MetricsCompat.newErrorEventBuilder().setTimeSinceCreatedMillis(elapsedRealtime - listener.startTimeMs)
                        .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(error).build());
                listener.reportedEvents = true;
                listener.pendingError = null;
            }
            // Every branch below starts state as joining-foreground. That value survives only when
            // the player state is 2 and the previously reported state is not started, joining
            // foreground or stopped; the later state logic overwrites it in every other case.
            int state;
            // When type 2 is flagged and the current tracks contain none of a type for which the
            // listener still holds a format, that format is cleared and a track change with a null
            // format is reported. If the tracks contain no video, audio or text at all, nothing is
            // cleared.
            if (flags.flags.get(2)) {
                PlayerImpl player = (PlayerImpl) playerHandle;
                player.verifyThread();
                media.TrackList tracks = player.playbackInfo.selectorResult.tracks;
                boolean hasVideo = tracks.containsType(2);
                boolean hasAudio = tracks.containsType(1);
                boolean hasText = tracks.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo) {
                        if (util.Utils.areEqual(listener.videoFormat, null)) {
                            state = PlaybackStateEvent.STATE_JOINING_FOREGROUND;
                        } else {
                            int reason = listener.videoFormat == null ? 1 : 0;
                            listener.videoFormat = null;
                            state = PlaybackStateEvent.STATE_JOINING_FOREGROUND;
                            listener.reportTrackChange(TrackChangeEvent.TRACK_TYPE_VIDEO, elapsedRealtime, null, reason);
                        }
                    } else {
                        state = PlaybackStateEvent.STATE_JOINING_FOREGROUND;
                    }
                    if (!hasAudio && !util.Utils.areEqual(listener.audioFormat, null)) {
                        int reason = listener.audioFormat == null ? 1 : 0;
                        listener.audioFormat = null;
                        listener.reportTrackChange(TrackChangeEvent.TRACK_TYPE_AUDIO, elapsedRealtime, null, reason);
                    }
                    if (!hasText && !util.Utils.areEqual(listener.textFormat, null)) {
                        int reason = listener.textFormat == null ? 1 : 0;
                        listener.textFormat = null;
                        listener.reportTrackChange(TrackChangeEvent.TRACK_TYPE_TEXT, elapsedRealtime, null, reason);
                    }
                } else {
                    state = PlaybackStateEvent.STATE_JOINING_FOREGROUND;
                }
            } else {
                state = PlaybackStateEvent.STATE_JOINING_FOREGROUND;
            }
            // Applies a pending format update once canReport allows it. A video format with height
            // -1 stays pending for a later batch; audio and text formats apply immediately. A
            // change is reported only when the format differs from the current one, and the reason
            // becomes 1 when there was no previous format and the update's selection reason is 0.
            // Example: a first video format with reason 0 reports reason 1, and a later switch
            // with reason 3 reports 3.
            if (listener.canReport(listener.pendingVideoFormat)) {
                analytics.PendingFormatUpdate update = listener.pendingVideoFormat;
                media.TrackFormat format = update.format;
                if (format.height != -1) {
                    int selectionReason = update.selectionReason;
                    if (!util.Utils.areEqual(listener.videoFormat, format)) {
                        int reason = listener.videoFormat == null && selectionReason == 0 ? 1 : selectionReason;
                        listener.videoFormat = format;
                        listener.reportTrackChange(TrackChangeEvent.TRACK_TYPE_VIDEO, elapsedRealtime, format, reason);
                    }
                    listener.pendingVideoFormat = null;
                }
            }
            if (listener.canReport(listener.pendingAudioFormat)) {
                analytics.PendingFormatUpdate update = listener.pendingAudioFormat;
                media.TrackFormat format = update.format;
                int selectionReason = update.selectionReason;
                if (!util.Utils.areEqual(listener.audioFormat, format)) {
                    int reason = listener.audioFormat == null && selectionReason == 0 ? 1 : selectionReason;
                    listener.audioFormat = format;
                    listener.reportTrackChange(TrackChangeEvent.TRACK_TYPE_AUDIO, elapsedRealtime, format, reason);
                }
                listener.pendingAudioFormat = null;
            }
            if (listener.canReport(listener.pendingTextFormat)) {
                analytics.PendingFormatUpdate update = listener.pendingTextFormat;
                media.TrackFormat format = update.format;
                int selectionReason = update.selectionReason;
                if (!util.Utils.areEqual(listener.textFormat, format)) {
                    int reason = listener.textFormat == null && selectionReason == 0 ? 1 : selectionReason;
                    listener.textFormat = format;
                    listener.reportTrackChange(TrackChangeEvent.TRACK_TYPE_TEXT, elapsedRealtime, format, reason);
                }
                listener.pendingTextFormat = null;
            }
            // Maps the observer's network type to the platform constant; values without a case of
            // their own, such as 6 or 8, report NETWORK_TYPE_OTHER.
            int networkType;
            switch (util.NetworkTypeObserver.getInstance(listener.context).getNetworkType()) {
                case 0:
                    networkType = NetworkEvent.NETWORK_TYPE_UNKNOWN;
                    break;
                case 1:
                    networkType = NetworkEvent.NETWORK_TYPE_OFFLINE;
                    break;
                case 2:
                    networkType = NetworkEvent.NETWORK_TYPE_WIFI;
                    break;
                case 3:
                    networkType = NetworkEvent.NETWORK_TYPE_2G;
                    break;
                case 4:
                    networkType = NetworkEvent.NETWORK_TYPE_3G;
                    break;
                case 5:
                    networkType = NetworkEvent.NETWORK_TYPE_4G;
                    break;
                case 7:
                    networkType = NetworkEvent.NETWORK_TYPE_ETHERNET;
                    break;
                case 9:
                    networkType = NetworkEvent.NETWORK_TYPE_5G_SA;
                    break;
                case 10:
                    networkType = NetworkEvent.NETWORK_TYPE_5G_NSA;
                    break;
                default:
                    networkType = NetworkEvent.NETWORK_TYPE_OTHER;
                    break;
            }
            // A network event is sent only when the mapped type differs from the last one sent, so
            // repeated batches on the same network report nothing.
            if (networkType != listener.networkType) {
                listener.networkType = networkType;
                listener.playbackSession.reportNetworkEvent(MetricsCompat.newNetworkEventBuilder().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - listener.startTimeMs)
                        .build());
            }
            PlayerImpl player = (PlayerImpl) playerHandle;
            // Any player state other than 2 ends a seek, so the seeking state below persists only
            // while the player stays in state 2.
            if (player.getPlaybackState() != 2) {
                listener.seeking = false;
            }
            player.verifyThread();
            int fallbackState;
            // With no playback error the fatal flag is cleared; with an error it is set only by a
            // batch flagged with type 10, so an error alone does not mark failure. fallbackState
            // is the state used for buffering while playback is suppressed.
            if (player.playbackInfo.playbackError == null) {
                listener.hasFatalError = false;
                fallbackState = PlaybackStateEvent.STATE_SUPPRESSED_BUFFERING;
            } else {
                SparseBooleanArray flagArray = flags.flags;
                fallbackState = PlaybackStateEvent.STATE_SUPPRESSED_BUFFERING;
                if (flagArray.get(10)) {
                    listener.hasFatalError = true;
                }
            }
            // Priority for the new state: seeking, then fatal error, then state 4 as ended, then
            // state 2 as buffering, paused-buffering or suppressed-buffering, then state 3 as
            // playing, paused or suppressed. State 1 becomes stopped once playback has started;
            // anything else keeps the previous state.
            int playbackState = player.getPlaybackState();
            if (listener.seeking) {
                state = PlaybackStateEvent.STATE_SEEKING;
            } else if (listener.hasFatalError) {
                state = PlaybackStateEvent.STATE_FAILED;
            } else if (playbackState == 4) {
                state = PlaybackStateEvent.STATE_ENDED;
            } else if (playbackState == 2) {
                int previousState = listener.playbackState;
                if (previousState != PlaybackStateEvent.STATE_NOT_STARTED && previousState != PlaybackStateEvent.STATE_JOINING_FOREGROUND && previousState != PlaybackStateEvent.STATE_STOPPED) {
                    if (!player.getPlayWhenReady()) {
                        state = PlaybackStateEvent.STATE_PAUSED_BUFFERING;
                    } else {
                        player.verifyThread();
                        if (player.playbackInfo.suppressionReason == 0) {
                            state = PlaybackStateEvent.STATE_BUFFERING;
                        } else {
                            state = fallbackState;
                        }
                    }
                }
            } else {
                // Reused here as the playing state for state 3 without suppression.
                fallbackState = PlaybackStateEvent.STATE_PLAYING;
                if (playbackState != 3) {
                    if (playbackState == 1 && listener.playbackState != PlaybackStateEvent.STATE_NOT_STARTED) {
                        state = PlaybackStateEvent.STATE_STOPPED;
                    } else {
                        state = listener.playbackState;
                    }
                } else if (!player.getPlayWhenReady()) {
                    state = PlaybackStateEvent.STATE_PAUSED;
                } else {
                    player.verifyThread();
                    if (player.playbackInfo.suppressionReason != 0) {
                        state = PlaybackStateEvent.STATE_SUPPRESSED;
                    } else {
                        state = fallbackState;
                    }
                }
            }
            // A state event is sent only on change, and sending it marks reportedEvents.
            if (listener.playbackState != state) {
                listener.playbackState = state;
                listener.reportedEvents = true;
                listener.playbackSession.reportPlaybackStateEvent(analytics.StateEventCompat.newBuilder().setState(listener.playbackState)
                        .setTimeSinceCreatedMillis(elapsedRealtime - listener.startTimeMs).build());
            }
            // Type 1028 ends every session: the current one is cleared first, then each session is
            // removed and, if created and a listener is set, reported finished with this event's
            // time. The method returns from inside the lock.
            if (flags.flags.get(1028)) {
                analytics.SessionManager sessionManager = listener.sessionManager;
                analytics.EventTime eventTime = (analytics.EventTime) eventTimesByType.get(1028);
                eventTime.getClass();
                synchronized (sessionManager) {
                    String currentSessionId = sessionManager.currentSessionId;
                    if (currentSessionId != null) {
                        analytics.SessionDescriptor session = sessionManager.sessions.get(currentSessionId);
                        session.getClass();
                        sessionManager.clearCurrentSession(session);
                    }
                    Iterator iterator = sessionManager.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        analytics.SessionDescriptor session = (analytics.SessionDescriptor) iterator.next();
                        iterator.remove();
                        if (session.created) {
                            analytics.MetricsListener sessionListener = sessionManager.listener;
                            if (sessionListener != null) {
                                sessionListener.onSessionFinished(eventTime, session.sessionId);
                            }
                        }
                    }
                    return;
                }
            }
            return;
        }
    }

    /**
     * Loads a batch of stored events for one transport target and attaches their metadata. It
     * first loads up to loadBatchSize events at the target's own priority, then, in the enum's
     * declaration order, tops up with events for the same backend and extras at each other
     * priority until the batch is full. Example: batch size 10 with 7 events at the target
     * priority leaves 3 slots, so the next priority is asked for at most 3. The combined list is
     * returned with each event rebuilt to carry its metadata rows.
     */
    @Override
    public Object apply(Object object) {
        SQLiteDatabase database = (SQLiteDatabase) object;
        persistence.EventStore store = (persistence.EventStore) target;
        persistence.StoreConfig config = store.config;
        int batchSize = config.loadBatchSize;
        transport.TransportTarget transportTarget = (transport.TransportTarget) this.extra;
        ArrayList list = store.loadEvents(database, transportTarget, batchSize);
        for (priority.Priority level : priority.Priority.values()) {
            // The target's own priority is skipped because its events were already loaded above.
            if (level != transportTarget.priority) {
                int size = list.size();
                int remaining = config.loadBatchSize - size;
                // Stops querying once the batch is full, so the remaining priorities are not read
                // at all.
                if (remaining <= 0) {
                    break;
                }
                builders.TargetBuilder targetBuilder = transport.TransportTarget.builder();
                targetBuilder.setBackendName(transportTarget.backendName);
                if (level == null) {
                    throw new NullPointerException("Null priority");
                }
                targetBuilder.priority = level;
                targetBuilder.extras = transportTarget.extras;
                list.addAll(store.loadEvents(database, targetBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds an SQL IN list from the numeric event ids, comma-separated with no trailing
        // comma: ids 4, 9 and 12 give event_id IN (4,9,12).
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((persistence.PersistedEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // Reads every metadata row for those events in one query and groups name and value pairs
        // by event id; the cursor is closed in finally even if reading a row fails.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Keys are boxed longs both when stored and when looked up, so the containsKey and
                // get calls below match by value.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new persistence.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Rebuilds only events that have metadata and replaces them in place through the iterator,
        // keeping list order; events without metadata are returned unchanged.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            persistence.PersistedEvent persisted = (persistence.PersistedEvent) iterator.next();
            if (!map.containsKey(persisted.id)) {
                continue;
            }
            analytics.EventBuilder eventBuilder = persisted.event.toBuilder();
            long id = persisted.id;
            for (persistence.Metadata metadata : (Set<persistence.Metadata>) map.get(id)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            transport.TransportEvent event = eventBuilder.build();
            // The replacement keeps the original id and context; only the event payload gains the
            // metadata.
            iterator.set(new persistence.PersistedEvent(id, persisted.context, event));
        }
        return list;
    }

    /**
     * Fills the trace baggage once from the options and the scope. Missing baggage is created with
     * the options' logger and attached to the trace context. While it is still mutable, trace id,
     * public key, release, environment, user segment and, when set, replay id are written, three
     * other keys are set to null, and the baggage is then frozen, so later calls with the same
     * context leave it untouched.
     */
    @Override
    public void b(tracing.TraceContext traceContext) {
        baggage.TraceBaggage traceBaggage = (baggage.TraceBaggage) traceContext.baggage;
        SentryOptions options = (SentryOptions) target;
        if (traceBaggage == null) {
            traceBaggage = new baggage.TraceBaggage(options.getLogger());
            traceContext.baggage = traceBaggage;
        }
        if (traceBaggage.mutable) {
            Scope scope = (Scope) this.extra;
            tracing.TraceContext propagationContext = scope.q;
            io.sentry.protocol.User user = scope.b;
            io.sentry.protocol.SentryId replayId = scope.r;
            traceBaggage.set("sentry-trace_id", ((io.sentry.protocol.SentryId) propagationContext.traceId).toString());
            traceBaggage.set("sentry-public_key", options.retrieveParsedDsn().b);
            traceBaggage.set("sentry-release", options.getRelease());
            traceBaggage.set("sentry-environment", options.getEnvironment());
            // The replay id is written only when it differs from the empty id, so an absent replay
            // leaves that key unset.
            if (!io.sentry.protocol.SentryId.EMPTY_ID.equals(replayId)) {
                traceBaggage.set("sentry-replay_id", replayId.toString());
            }
            // The user segment is derived only when the scope has a user; otherwise null is
            // passed.
            traceBaggage.set("sentry-user_segment", user != null ? baggage.TraceBaggage.userSegment(user) : null);
            traceBaggage.set("sentry-transaction", null);
            traceBaggage.set("sentry-sample_rate", null);
            traceBaggage.set("sentry-sampled", null);
            traceBaggage.mutable = false;
        }
    }

    /**
     * Kind 7 deletes stored events by id; any other kind records dropped-event counts. Both return
     * null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 7:
                {
                    persistence.EventStore store = ((upload.DatabaseHandle) target).eventStore;
                    store.getClass();
                    Iterable ids = (Iterable) this.extra;
                    // Skips the statement when there are no ids, so no DELETE with an empty list
                    // is compiled. The iterable is walked here and again by toIdList, so it must
                    // allow repeated iteration.
                    if (ids.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in " + persistence.EventStore.toIdList(ids);
                        store.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    upload.DatabaseHandle handle = (upload.DatabaseHandle) target;
                    handle.getClass();
                    // Each entry pairs a key with an Integer count; every count is widened to long
                    // and recorded as dropped under its key with the INVALID_PAYLOD reason.
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.extra).entrySet()) {
                        long count = ((Integer) entry.getValue()).intValue();
                        metrics.ReasonCode reason = metrics.ReasonCode.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        handle.metricsStore.recordDropped(count, reason, key);
                    }
                    return null;
                }
        }
    }

    /**
     * Kind 10 builds video track entries with a flag telling whether each format fits the
     * viewport; any other kind builds text track entries with the language from extra. One entry
     * is produced per format in the group, in group order.
     */
    @Override
    public ImmutableList create(int rendererIndex, TrackGroupInfo group, int[] formatSupports) {
        switch (kind) {
            case 10:
                {
                    // Mixed-MIME support for this renderer, taken from extra by renderer index.
                    int mixedMimeTypeSupport = ((int[]) this.extra)[rendererIndex];
                    trackselection.SelectionParameters params = (trackselection.SelectionParameters) target;
                    int viewportWidth = params.viewportWidth;
                    int viewportHeight;
                    int maxPixels;
                    // With both viewport sizes set, maxPixels becomes the pixel count of the
                    // smallest format whose width and height are at least 98% of its
                    // viewport-fitted size. If either size is Integer.MAX_VALUE, there is no limit
                    // and every format fits.
                    if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = params.viewportHeight) != Integer.MAX_VALUE) {
                        maxPixels = Integer.MAX_VALUE;
                        for (int i = 0; i < group.length; i++) {
                            media.TrackFormat format = group.formats[i];
                            int width = format.width;
                            if (width > 0) {
                                int height = format.height;
                                if (height > 0) {
                                    int maxHeight;
                                    int maxWidth;
                                    // When the viewport orientation may change and the format's
                                    // orientation differs from the viewport's, the viewport sides
                                    // are swapped before fitting, so a portrait format is fitted
                                    // against the rotated viewport.
                                    if (params.viewportOrientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                        maxHeight = viewportWidth;
                                        maxWidth = viewportHeight;
                                    } else {
                                        maxWidth = viewportWidth;
                                        maxHeight = viewportHeight;
                                    }
                                    // Fits the format's aspect ratio inside the viewport by
                                    // cross-multiplying and rounding up. For viewport 1920x1080
                                    // and format 1280x720 both products are 1382400, so the fit is
                                    // 1920 by ceil(1382400/1280) = 1080; 1280 is below 98% of
                                    // 1920, which is 1881, so that format is no candidate. A
                                    // 1920x1080 format is, giving maxPixels 2073600.
                                    int scaledWidth = width * maxHeight;
                                    int scaledHeight = height * maxWidth;
                                    Point point;
                                    if (scaledWidth >= scaledHeight) {
                                        int fittedHeight = util.Utils.ceilDivide(scaledHeight, width);
                                        point = new Point(maxWidth, fittedHeight);
                                    } else {
                                        int fittedWidth = util.Utils.ceilDivide(scaledWidth, height);
                                        point = new Point(fittedWidth, maxHeight);
                                    }
                                    int formatWidth = format.width;
                                    int pixelCount = formatWidth * height;
                                    if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                                        maxPixels = pixelCount;
                                    }
                                }
                            }
                        }
                    } else {
                        maxPixels = Integer.MAX_VALUE;
                    }
                    ImmutableList.Builder builder = ImmutableList.builder();
                    for (int i = 0; i < group.length; i++) {
                        int pixelCount = group.formats[i].getPixelCount();
                        // A format fits when there is no limit, or its pixel count is not -1 and
                        // at most maxPixels. With the example above, 1280x720 at 921600 pixels
                        // fits and 3840x2160 does not.
                        boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                        int support = formatSupports[i];
                        builder.add(new trackselection.VideoTrackEntry(rendererIndex, group, i, params, support, mixedMimeTypeSupport, withinViewport));
                    }
                    return builder.build();
                }
            default:
                {
                    ImmutableList.Builder builder = ImmutableList.builder();
                    for (int i = 0; i < group.length; i++) {
                        int support = formatSupports[i];
                        trackselection.SelectionParameters params = (trackselection.SelectionParameters) target;
                        String language = (String) this.extra;
                        builder.add(new trackselection.TextTrackEntry(rendererIndex, group, i, params, support, language));
                    }
                    return builder.build();
                }
        }
    }

    /**
     * Continuation for remote config tasks. Kind 1 records the fetch outcome, kind 2 starts a
     * fetch, and other kinds handle the result of opening a real-time connection. Every Throwable,
     * checked or not, leaves through sneakyThrow unchanged.
     */
    @Override
    public Object then(tasks.Task task) {
        try {
            switch (kind) {
                case 1:
                    {
                        ConfigFetcher fetcher = (ConfigFetcher) target;
                        Date fetchTime = (Date) this.extra;
                        fetcher.getClass();
                        // Records the outcome in preferences under the store's lock: -1 with the
                        // fetch time on success, 2 for a throttling exception and 1 for any other
                        // exception. A failed task with no exception writes nothing. The task
                        // itself is returned unchanged.
                        if (task.isSuccessful()) {
                            ConfigStore store = fetcher.store;
                            synchronized (store.lock) {
                                store.preferences.edit().putInt("last_fetch_status", -1)
                                        .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                            }
                        } else {
                            Exception exception = task.getException();
                            if (exception != null) {
                                if (exception instanceof config.FetchThrottleException) {
                                    ConfigStore store = fetcher.store;
                                    synchronized (store.lock) {
                                        store.preferences.edit().putInt("last_fetch_status", 2).apply();
                                    }
                                } else {
                                    ConfigStore store = fetcher.store;
                                    synchronized (store.lock) {
                                        store.preferences.edit().putInt("last_fetch_status", 1).apply();
                                    }
                                }
                            }
                        }
                        return task;
                    }
                case 2:
                    {
                        HashMap headers = (HashMap) this.extra;
                        // Starts a fetch for the same task with 0L as the second argument and the
                        // headers from extra.
                        return ((ConfigFetcher) target).fetch(task, 0L, headers);
                    }
                default:
                    {
                        // Handles the result of opening a real-time connection. On HTTP 200 it
                        // resets the retry budget to 8, clears backoff and listens on a stream
                        // from the connection. Afterwards the connection is closed and
                        // connectionRunning reset; retryable outcomes move the backoff time
                        // forward, a non-retryable non-200 code is propagated as a FetchError, and
                        // everything else retries the connection. The labeled blocks route I/O
                        // failures and unexpected throwables into that same cleanup.
                        RealtimeFetcher fetcher = (RealtimeFetcher) target;
                        tasks.TaskSource connectionTask = (tasks.TaskSource) this.extra;
                        fetcher.getClass();
                        int retryable = 1;
                        Integer responseCodeValue = null;
                        HttpURLConnection connection = null;
                        Throwable failure;
                        unexpected: {
                            unexpectedAfterResponse: {
                                IOException ioError;
                                config.FetchError fetchError;
                                ioAfterResponse: {
                                    ioWhileMarking: {
                                        ioBeforeConnect: {
                                            try {
                                                try {
                                                    // A failed connection task becomes an IOException
                                                    // carrying its cause, handled like an I/O failure
                                                    // before any response exists.
                                                    if (!connectionTask.isSuccessful()) {
                                                        Exception cause = connectionTask.getException();
                                                        throw new IOException(cause);
                                                    }
                                                } catch (IOException e) {
                                                    ioError = e;
                                                    break ioBeforeConnect;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (IOException) null;
                                                    }
                                                    synchronized (fetcher) {
                                                        // Marked running under the fetcher's lock; each exit
                                                        // path below resets it under the same lock.
                                                        fetcher.connectionRunning = true;
                                                    }
                                                } catch (IOException e) {
                                                    ioError = e;
                                                    break ioWhileMarking;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (IOException) null;
                                                    }
                                                    connection = (HttpURLConnection) connectionTask.getResult();
                                                } catch (IOException e) {
                                                    ioError = e;
                                                    break ioBeforeConnect;
                                                }
                                            } catch (Throwable e) {
                                                failure = e;
                                                break unexpected;
                                            }
                                            int responseCode;
                                            try {
                                                // The response code is kept in responseCodeValue so
                                                // the I/O and unexpected paths can still decide
                                                // retry or failure from it.
                                                responseCode = connection.getResponseCode();
                                                responseCodeValue = responseCode;
                                            } catch (IOException e) {
                                                ioError = e;
                                                break ioAfterResponse;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break unexpected;
                                            }
                                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        synchronized (fetcher) {
                                                            // A successful connection restores the retry budget
                                                            // and clears the backoff before listening, so an
                                                            // earlier failure streak does not delay the next
                                                            // reconnect.
                                                            fetcher.retriesRemaining = 8;
                                                        }
                                                        fetcher.metadata.setRealtimeBackoff(0, ConfigStore.NO_BACKOFF_TIME);
                                                        fetcher.createStream(connection).listen();
                                                    } catch (IOException e) {
                                                        ioError = e;
                                                        break ioAfterResponse;
                                                    }
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break unexpectedAfterResponse;
                                                }
                                            }
                                            RealtimeFetcher.close(connection);
                                            synchronized (fetcher) {
                                                fetcher.connectionRunning = false;
                                            }
                                            // A 200 whose stream ends without exception also
                                            // reaches here, so the same retry decision applies to
                                            // it.
                                            boolean canRetry = RealtimeFetcher.isRetryable(responseCode);
                                            if (canRetry) {
                                                fetcher.clock.getClass();
                                                long currentTimeMillis = System.currentTimeMillis();
                                                fetcher.updateBackoffTime(new Date(currentTimeMillis));
                                            }
                                            if (!canRetry && responseCode != HttpURLConnection.HTTP_OK) {
                                                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                                        responseCodeValue);
                                                // A 403 uses the text read from the error stream as
                                                // the message; other codes use the generic message
                                                // with the status filled in, so status 400 ends in
                                                // HTTP status code: 400.
                                                String errorMessage = responseCode == HttpURLConnection.HTTP_FORBIDDEN ? RealtimeFetcher.readError(connection.getErrorStream()) : message;
                                                fetchError = new config.FetchError(errorMessage, responseCode, 0);
                                                fetcher.propagateError(fetchError);
                                                return TaskResults.completed(null);
                                            }
                                            fetcher.retryConnection();
                                            return TaskResults.completed(null);
                                        }
                                    }
                                    // I/O failures before a response was read reach here: the
                                    // connection and code are cleared, so no status-based decision
                                    // is made and the attempt stays retryable.
                                    connection = null;
                                    responseCodeValue = null;
                                }
                                // Every I/O failure, with or without a response code, is logged
                                // and then goes through the same close, backoff and retry steps as
                                // a normal response.
                                try {
                                    Log.d("FirebaseRemoteConfig",
                                            "Exception connecting to real-time RC backend. Retrying the connection...",
                                            ioError);
                                } catch (Throwable e) {
                                    failure = e;
                                    break unexpectedAfterResponse;
                                }
                                RealtimeFetcher.close(connection);
                                synchronized (fetcher) {
                                    fetcher.connectionRunning = false;
                                }
                                // With a response code, only a non-retryable code stops the retry;
                                // without one, retryable stays 1.
                                if (responseCodeValue != null && !RealtimeFetcher.isRetryable(responseCodeValue)) {
                                    retryable = 0;
                                }
                                if (retryable != 0) {
                                    fetcher.clock.getClass();
                                    long currentTimeMillis = System.currentTimeMillis();
                                    fetcher.updateBackoffTime(new Date(currentTimeMillis));
                                }
                                if (retryable == 0 && responseCodeValue.intValue() != HttpURLConnection.HTTP_OK) {
                                    String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                            responseCodeValue);
                                    String errorMessage = responseCodeValue.intValue() == HttpURLConnection.HTTP_FORBIDDEN ? RealtimeFetcher.readError(connection.getErrorStream()) : message;
                                    int statusCode = responseCodeValue;
                                    fetchError = new config.FetchError(errorMessage, statusCode, 0);
                                    fetcher.propagateError(fetchError);
                                    return TaskResults.completed(null);
                                }
                                fetcher.retryConnection();
                                return TaskResults.completed(null);
                            }
                        }
                        // Unexpected throwables still close the connection, reset the running flag
                        // and decide retry or failure like the other paths, then rethrow the
                        // original throwable.
                        RealtimeFetcher.close(connection);
                        synchronized (fetcher) {
                            fetcher.connectionRunning = false;
                        }
                        if (responseCodeValue != null && !RealtimeFetcher.isRetryable(responseCodeValue)) {
                            retryable = 0;
                        }
                        if (retryable != 0) {
                            fetcher.clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            fetcher.updateBackoffTime(new Date(currentTimeMillis));
                        }
                        if (retryable == 0 && responseCodeValue.intValue() != HttpURLConnection.HTTP_OK) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCodeValue);
                            String errorMessage = responseCodeValue.intValue() == HttpURLConnection.HTTP_FORBIDDEN ? RealtimeFetcher.readError(connection.getErrorStream()) : message;
                            int statusCode = responseCodeValue;
                            fetcher.propagateError(new config.FetchError(errorMessage, statusCode, 0));
                        } else {
                            fetcher.retryConnection();
                        }
                        throw failure;
                    }
            }
        } catch (Throwable undeclared) {
            // Rethrows the throwable as is, checked or not, without wrapping; the outer throw is
            // never reached because sneakyThrow itself throws.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Scope callback. Kind 16 copies the scope's user and replay id into the two AtomicReferences
     * in target and extra, kind 19 binds a transaction to the scope, and any other kind passes the
     * target string, a plugin callback and the scope to SentryFlutterPlugin.a.
     */
    @Override
    public void f(Scope scope) {
        switch (kind) {
            case 16:
                {
                    io.sentry.protocol.User user = scope.b;
                    ((AtomicReference) target).set(user);
                    io.sentry.protocol.SentryId replayId = scope.r;
                    ((AtomicReference) this.extra).set(replayId);
                    return;
                }
            case 19:
                {
                    io.sentry.android.core.internal.gestures.SentryGestureListener gestureListener = (io.sentry.android.core.internal.gestures.SentryGestureListener) target;
                    ITransaction transaction = (ITransaction) this.extra;
                    gestureListener.getClass();
                    // Binding happens under the scope's lock and only when scope.a is null;
                    // otherwise the existing value is kept and a debug message names the
                    // transaction that was not bound.
                    synchronized (scope.m) {
                        if (scope.a == null) {
                            scope.d(transaction);
                        } else {
                            gestureListener.c.getLogger()
                                    .log(SentryLevel.DEBUG,
                                    "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                                    transaction.getName());
                        }
                        return;
                    }
                }
            default:
                SentryFlutterPlugin.a((String) target, (plugin.PluginCallback) this.extra, scope);
                return;
        }
    }

    /**
     * Creates a component through the entry's factory inside a trace section named by target; the
     * section is ended in finally, so a factory exception still leaves begin and end balanced on
     * this thread.
     */
    @Override
    public Object createComponent(Object container) {
        String sectionName = (String) target;
        components.ComponentEntry component = (components.ComponentEntry) this.extra;
        try {
            Trace.beginSection(sectionName);
            return component.factory.createComponent(container);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Reads a number from the reader held by extra, trying r(), then q(), then s(); each later
     * call runs only when the previous one throws an Exception, and an exception from s()
     * propagates to the caller. target is only checked for null.
     */
    @Override
    public Object h() {
        i0_2 reader = (i0_2) this.extra;
        ((app.holder.TypeTaggedHolder) target).getClass();
        Number number;
        try {
            number = ((io.sentry.vendor.gson.stream.JsonReader) reader.q).r();
        } catch (Exception e) {
            try {
                number = ((io.sentry.vendor.gson.stream.JsonReader) reader.q).q();
            } catch (Exception e1) {
                number = ((io.sentry.vendor.gson.stream.JsonReader) reader.q).s();
            }
        }
        return number;
    }

    /**
     * Caches a completed task holding the container under the cache's lock, then returns a
     * separate completed task with the same container; the incoming Void result is ignored.
     */
    @Override
    public tasks.TaskSource continueWith(Object result) {
        ConfigCache cache = (ConfigCache) target;
        ConfigContainer container = (ConfigContainer) this.extra;
        Void unused = (Void) result;
        synchronized (cache) {
            cache.cachedTask = TaskResults.completed(container);
        }
        return TaskResults.completed(container);
    }

    /**
     * Turns a finished load into a pending format update for the metrics listener, doing nothing
     * when the event has no period id. Otherwise it looks up the session for the timeline and
     * period and stores format, selection reason and session id in the slot chosen by track type:
     * 0 and 2 go to video, 1 to audio, 3 to text, and any other type is dropped. onFinished
     * applies these pending updates in a later batch.
     */
    @Override
    public void invoke(Object listenerObject) {
        analytics.MetricsListener listener = (analytics.MetricsListener) listenerObject;
        listener.getClass();
        analytics.EventTime eventTime = (analytics.EventTime) target;
        source.PeriodId periodId = eventTime.periodId;
        if (periodId != null) {
            loading.LoadData loadData = (loading.LoadData) this.extra;
            media.TrackFormat format = (media.TrackFormat) loadData.format;
            format.getClass();
            periodId.getClass();
            MediaTimeline timeline = eventTime.timeline;
            String sessionId = listener.sessionManager.getSessionId(timeline, periodId);
            int selectionReason = loadData.selectionReason;
            analytics.PendingFormatUpdate update = new analytics.PendingFormatUpdate(format, selectionReason, sessionId);
            int trackType = loadData.trackType;
            if (trackType != 0) {
                if (trackType == 1) {
                    listener.pendingAudioFormat = update;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    listener.pendingTextFormat = update;
                    return;
                }
            }
            listener.pendingVideoFormat = update;
        }
    }

    /**
     * Sends at most one reply per arming of the gate: compareAndSet switches pending from true to
     * false atomically, so only the first event after it was set gets through, and later events
     * are ignored until pending becomes true again. The event index is inserted at the front of
     * the buffer's values and the whole list is sent, so index 3 with values a, b sends 3, a, b.
     */
    public void onEvent(events.IndexedEvent event) {
        reply.ReplyBuffer buffer = (reply.ReplyBuffer) this.extra;
        if (((events.EventGate) target).pending.compareAndSet(true, false)) {
            Integer index = event.index;
            ArrayList values = buffer.values;
            values.add(0, index);
            buffer.callback.send(values);
        }
    }

    /**
     * Relays a task outcome to the result: success passes the task result through; failure reports
     * firebase_messaging as the error code, the exception message, and a details map with code
     * unknown and a message that falls back to a fixed text when there is no exception. The
     * top-level message argument is null in that case.
     */
    @Override
    public void onComplete(tasks.Task task) {
        ((messaging.MessagingHandler) target).getClass();
        boolean successful = task.isSuccessful();
        bridge.MethodResult result = (bridge.MethodResult) this.extra;
        if (successful) {
            result.success(task.getResult());
        } else {
            Throwable error = task.getException();
            String message = error != null ? error.getMessage() : null;
            HashMap details = new HashMap<>();
            details.put("code", "unknown");
            if (error != null) {
                details.put("message", error.getMessage());
            } else {
                details.put("message", "An unknown error has occurred.");
            }
            result.error("firebase_messaging", message, details);
        }
    }

    /**
     * Dispatches the device checks by kind: 24 reflection, 25 debugger, 26 and 27 secure settings,
     * 28 emulator, and any other kind the package, loader, stack and native probes below. Each
     * branch returns DeviceFlags whose fields are true when that category found nothing.
     */
    @Override
    public DeviceFlags run() {
        switch (this.kind) {
            case 24:
                return runReflectionCheck();
            case 25:
                return runDebuggerCheck();
            case 26:
                {
                    BaseCheck check = (SecureFlagCheck) target;
                    check.getClass();
                    ContentResolver contentResolver = ((Context) this.extra).getContentResolver();
                    byte[] nameBytes = {-106, 120, 42, 59, -32, -58, 27, 4, -103, -96, -113, -30, -77, -89, 116, 119, -10, -34, 67, -38, -94, 19, -52, 66, -107, -45, 112, -119};
                    SecureFlagCheck.decode(nameBytes,
                            new byte[]{-14, 29, 92, 94, -116, -87, 107, 105, -4, -50, -5, -67, -64, -62, 0, 3, -97, -80, 36, -87, -3, 118, -94, 35, -9, -65, 21, -19});
                    Charset charset = StandardCharsets.UTF_8;
                    boolean enabled;
                    // Same pattern as runSecureSettingCheck with a different decoded setting name:
                    // only a value of exactly 1 counts, and only the first field can become false.
                    if (Settings.Secure.getInt(contentResolver, new String(nameBytes, charset).intern(), 0) == 1) {
                        byte[] keyBytes = {-48, 34, 123, 86, 21, -115, 45, 42, 5, -114, 80, 1, 79, -47, 114, 117};
                        SecureFlagCheck.decode(keyBytes,
                                new byte[]{-5, 50, 122, 114, 119, -71, 44, 33, 92, -105, 87, 4, 91, -83, 121, 123});
                        String key = new String(keyBytes, charset).intern();
                        byte[] valueBytes = {};
                        SecureFlagCheck.decode(valueBytes, new byte[]{});
                        check.addError(key, new String(valueBytes, charset).intern());
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    return new DeviceFlags(!enabled, true, true);
                }
            case 27:
                return runSecureSettingCheck();
            case 28:
                return runEmulatorCheck();
            default:
                {
                    // Runs several probes and folds them into three results: installed packages, a
                    // native call and a dex-loaded method feed the first field; a forced
                    // exception's stack trace plus checkFrameworkToken feed the second; the
                    // native-state, native-findings and library probes feed the third.
                    HookDetector detector = (HookDetector) target;
                    detector.getClass();
                    byte[] targetClass = HookDetector.targetClass;
                    Context context = (Context) this.extra;
                    PackageManager packageManager = context.getPackageManager();
                    // Two decoded package names, tried in order; index 0 and index 1 each get
                    // their own decoded label in the recorded error.
                    ArrayList packages = new ArrayList<>(2);
                    byte[] firstPackageBytes = HookDetector.decodeRaw(HookDetector.firstPackage);
                    Charset charset = StandardCharsets.UTF_8;
                    packages.add(new String(firstPackageBytes, charset));
                    byte[] secondPackageBytes = HookDetector.decodeRaw(HookDetector.secondPackage);
                    packages.add(new String(secondPackageBytes, charset));
                    byte[] cleanToken = HookDetector.cleanToken;
                    byte[] packageResult = cleanToken;
                    int index = 0;
                    int clean = 1;
                    byte[] detectedToken;
                    // Looks up each package in turn; a NameNotFoundException means the package is
                    // not installed and the loop moves on to the next index.
                    while (true) {
                        int size = packages.size();
                        detectedToken = HookDetector.detectedToken;
                        if (index >= size) {
                            break;
                        }
                        lookup: {
                            try {
                                ApplicationInfo applicationInfo;
                                // From API 33 the flags-object overload of getApplicationInfo is
                                // used; older levels pass plain 0 flags.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    applicationInfo = packageManager.getApplicationInfo((String) packages.get(index),
                                            audio.ApiCompat.applicationInfoFlags());
                                } else {
                                    applicationInfo = packageManager.getApplicationInfo((String) packages.get(index), 0);
                                }
                                if (applicationInfo != null) {
                                    byte[] keyBytes = {-62, -60, -10, -29, -26, -82, 46, 9, -9, 119, -19};
                                    HookDetector.decode(keyBytes,
                                            new byte[]{-86, -85, -103, -120, -74, -49, 77, 98, -106, 16, -120});
                                    Charset utf8 = StandardCharsets.UTF_8;
                                    String key = new String(keyBytes, utf8).intern();
                                    StringBuilder builder = new StringBuilder();
                                    String packageLabel;
                                    if (index == 0) {
                                        byte[] labelBytes = {13, -82, -63, -8, 81, 125, 69, 53, 48, 110, 73, -72, -124, 42, 106, 25, -81, 77, -83, -34, 21, 81, 48, -114, -67, -125, 39, -113, 13, -96, -112, -26};
                                        HookDetector.decode(labelBytes, new byte[]{105, -53, -17, -118, 62, 31, 51, 27, 81, 0, 45, -54, -21, 67, 14, 55, -41, 61, -62, -83, 112, 53, 30, -25, -45, -16, 83, -18, 97, -52, -11, -108});
                                        packageLabel = new String(labelBytes, utf8);
                                    } else {
                                        byte[] labelBytes = {94, -53, -124, 55, 97, 71, 12, -75, 122, -26, -9, 15, -16, 25, 118, -18, -4, -30, 98, -93};
                                        HookDetector.decode(labelBytes, new byte[]{61, -92, -23, 25, 18, 38, 121, -57, 19, -115, -39, 124, -123, 123, 5, -102, -114, -125, 22, -58});
                                        packageLabel = new String(labelBytes, utf8);
                                    }
                                    StringBuilder message = builder.append(packageLabel.intern());
                                    byte[] suffixBytes = {};
                                    HookDetector.decode(suffixBytes,
                                            new byte[]{});
                                    detector.addError(key, message.append(new String(suffixBytes, utf8).intern()).toString());
                                    clean = 0;
                                }
                                do {
                                    // A result whose packageName is one of the two listed names
                                    // switches packageResult to detectedToken; a null result
                                    // leaves it as is.
                                    if (applicationInfo == null || !packages.contains(applicationInfo.packageName)) {
                                        break lookup;
                                    }
                                } while ((new Random().nextInt(cleanToken.length) <= 0 || clean != 0) && clean == 0);
                                clean ^= 1;
                                packageResult = detectedToken;
                            } catch (PackageManager.NameNotFoundException e) {}
                        }
                        index++;
                    }
                    // Compared by reference, not content: packageFound is true only when
                    // packageResult was reassigned to the detectedToken array above.
                    boolean packageFound = cleanToken != packageResult;
                    Natives natives = Natives.a;
                    boolean nativeFlag;
                    if (natives.n()) {
                        byte[] keyBytes = {};
                        HookDetector.decode(keyBytes,
                                new byte[]{});
                        Charset utf8 = StandardCharsets.UTF_8;
                        String key = new String(keyBytes, utf8).intern();
                        byte[] valueBytes = {};
                        HookDetector.decode(valueBytes, new byte[]{});
                        detector.addError(key, new String(valueBytes, utf8).intern());
                        nativeFlag = true;
                    } else {
                        nativeFlag = false;
                    }
                    boolean afterNative = packageFound | nativeFlag;
                    byte[] loaderResult;
                    // Loads a dex file at a decoded path, when it exists, into a new
                    // DexClassLoader with an app-private directory from getDir and the system
                    // class loader as parent, then calls a decoded no-argument static method of a
                    // decoded class. A non-null return records an error including the return
                    // value's text and yields detectedToken. Any Exception in this sequence is
                    // passed to logFailure and yields cleanToken.
                    try {
                        byte[] pathBytes = {-124, -34, -84, 73, -40, 96, 123, 36, -95, 48, -20, 45, 28, -106, -71, 24, -15, -17, -101, 56, -75, 62, -79, -67, 114, -100, -43, -105, 35, -38, 12, 15, -54, -33};
                        HookDetector.decode(pathBytes,
                                new byte[]{-85, -83, -43, 58, -84, 5, 22, 11, -57, 66, -115, 64, 121, -31, -42, 106, -102, -64, -61, 72, -38, 77, -44, -39, 48, -18, -68, -13, 68, -65, 34, 101, -85, -83});
                        Charset utf8 = StandardCharsets.UTF_8;
                        String path = new String(pathBytes, utf8).intern();
                        File file = new File(path);
                        if (file.exists()) {
                            byte[] dirBytes = {};
                            HookDetector.decode(dirBytes, new byte[]{});
                            File dir = context.getDir(new String(dirBytes, utf8).intern(), Context.MODE_PRIVATE);
                            String filePath = file.getPath();
                            String dirPath = dir.getPath();
                            ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
                            ClassLoader loader = new DexClassLoader(filePath, dirPath, null, systemClassLoader);
                            byte[] classBytes = HookDetector.decodeRaw(targetClass);
                            Class<?> loadedClass = loader.loadClass(new String(classBytes, utf8));
                            byte[] methodBytes = {-49, 33, -126, 40, 95, -56, -47, -18, 12, -1, 39, 71, -19, 8, 38, -31};
                            HookDetector.decode(methodBytes,
                                    new byte[]{-88, 68, -10, 112, 47, -89, -94, -117, 104, -87, 66, 53, -98, 97, 73, -113});
                            Method declaredMethod = loadedClass.getDeclaredMethod(new String(methodBytes, utf8).intern(), null);
                            if (!declaredMethod.isAccessible()) {
                                declaredMethod.setAccessible(true);
                            }
                            // The method is invoked a second time to build the message, so the
                            // recorded text comes from that second call.
                            if (declaredMethod.invoke(null, null) != null) {
                                byte[] keyBytes = {};
                                HookDetector.decode(keyBytes,
                                        new byte[]{});
                                String key = new String(keyBytes, utf8).intern();
                                byte[] prefixBytes = {};
                                HookDetector.decode(prefixBytes,
                                        new byte[]{});
                                detector.addError(key, new String(prefixBytes, utf8).intern()
                                        + declaredMethod.invoke(null, null).toString());
                                loaderResult = detectedToken;
                            } else {
                                loaderResult = cleanToken;
                            }
                        } else {
                            loaderResult = cleanToken;
                        }
                    } catch (Exception e) {
                        byte[] messageBytes = {};
                        HookDetector.decode(messageBytes,
                                new byte[]{});
                        Charset utf8 = StandardCharsets.UTF_8;
                        HookDetector.logFailure(e, new String(messageBytes, utf8).intern());
                        loaderResult = cleanToken;
                    }
                    // == binds tighter than |, so this is afterNative OR a reference comparison of
                    // loaderResult with detectedToken.
                    boolean installedFound = afterNative | loaderResult == detectedToken;
                    byte[] stackResult;
                    try {
                        // The index expression decides whether this line throws; when it does, the
                        // catch inspects the stack trace of that exception. When it does not,
                        // stackResult is a fresh three-byte array, which is never the
                        // detectedToken object, so this probe counts as clean.
                        byte probe = cleanToken[detectedToken.length + 1 - cleanToken.length * detectedToken.length];
                        stackResult = new byte[]{probe, probe, probe};
                    } catch (Exception e) {
                        StackTraceElement[] stackTrace = e.getStackTrace();
                        int length = stackTrace.length;
                        int callerCount = 0;
                        stackResult = cleanToken;
                        // Walks every frame of the caught exception's trace. A decoded caller
                        // class seen for the second time, a decoded watched class and method, or
                        // the decoded target class with either of two decoded method names each
                        // record an error and set stackResult to detectedToken. The loop does not
                        // stop at the first hit, so several findings can be recorded.
                        for (int i = 0; i < length; i++) {
                            StackTraceElement element = stackTrace[i];
                            String className = element.getClassName();
                            byte[] callerBytes = HookDetector.decodeRaw(HookDetector.callerClass);
                            Charset utf8 = StandardCharsets.UTF_8;
                            if (className.equals(new String(callerBytes, utf8)) && ++callerCount == 2) {
                                byte[] keyBytes = {};
                                HookDetector.decode(keyBytes,
                                        new byte[]{});
                                String key = new String(keyBytes, utf8).intern();
                                byte[] valueBytes = {};
                                HookDetector.decode(valueBytes,
                                        new byte[]{});
                                detector.addError(key, new String(valueBytes, utf8).intern());
                                stackResult = detectedToken;
                            }
                            String watchedClassName = element.getClassName();
                            byte[] watchedClassBytes = HookDetector.decodeRaw(HookDetector.watchedClass);
                            if (watchedClassName.equals(new String(watchedClassBytes, utf8))) {
                                String methodName = element.getMethodName();
                                byte[] watchedMethodBytes = HookDetector.decodeRaw(HookDetector.watchedMethod);
                                if (methodName.equals(new String(watchedMethodBytes, utf8))) {
                                    byte[] keyBytes = {};
                                    HookDetector.decode(keyBytes,
                                            new byte[]{});
                                    String key = new String(keyBytes, utf8).intern();
                                    byte[] valueBytes = {};
                                    HookDetector.decode(valueBytes,
                                            new byte[]{});
                                    detector.addError(key, new String(valueBytes, utf8).intern());
                                    stackResult = detectedToken;
                                }
                            }
                            String targetClassName = element.getClassName();
                            byte[] targetClassBytes = HookDetector.decodeRaw(targetClass);
                            if (targetClassName.equals(new String(targetClassBytes, utf8))) {
                                String methodName = element.getMethodName();
                                byte[] firstMethodBytes = HookDetector.decodeRaw(HookDetector.firstTargetMethod);
                                if (methodName.equals(new String(firstMethodBytes, utf8))) {
                                    byte[] keyBytes = {};
                                    HookDetector.decode(keyBytes,
                                            new byte[]{});
                                    String key = new String(keyBytes, utf8).intern();
                                    byte[] valueBytes = {};
                                    HookDetector.decode(valueBytes,
                                            new byte[]{});
                                    detector.addError(key, new String(valueBytes, utf8).intern());
                                    stackResult = detectedToken;
                                }
                            }
                            String ownerClassName = element.getClassName();
                            byte[] ownerClassBytes = HookDetector.decodeRaw(targetClass);
                            if (ownerClassName.equals(new String(ownerClassBytes, utf8))) {
                                String methodName = element.getMethodName();
                                byte[] secondMethodBytes = HookDetector.decodeRaw(HookDetector.secondTargetMethod);
                                if (methodName.equals(new String(secondMethodBytes, utf8))) {
                                    byte[] keyBytes = {};
                                    HookDetector.decode(keyBytes,
                                            new byte[]{});
                                    String key = new String(keyBytes, utf8).intern();
                                    byte[] valueBytes = {};
                                    HookDetector.decode(valueBytes,
                                            new byte[]{});
                                    detector.addError(key, new String(valueBytes, utf8).intern());
                                    stackResult = detectedToken;
                                }
                            }
                        }
                    }
                    // == binds tighter than |, and the non-short-circuit OR makes
                    // checkFrameworkToken run even when the stack probe already matched.
                    boolean frameworkFound = stackResult == detectedToken | cleanToken == detectedToken | detector.checkFrameworkToken() == detectedToken;
                    byte[] leftBytes = {};
                    HookDetector.decode(leftBytes, new byte[]{});
                    Charset utf8 = StandardCharsets.UTF_8;
                    String leftValue = new String(leftBytes, utf8).intern();
                    byte[] rightBytes = {};
                    HookDetector.decode(rightBytes, new byte[]{});
                    boolean nativeFound;
                    // Runs only when these two decoded strings are equal. checkNativeState and
                    // checkLibraries both run because of the non-short-circuit OR, and a non-empty
                    // array from natives.i() is handed to reportNativeFindings before counting as
                    // a hit.
                    if (leftValue.equals(new String(rightBytes, utf8).intern())) {
                        boolean nativeState = detector.checkNativeState();
                        int[] values = natives.i();
                        boolean reported;
                        if (values.length > 0) {
                            detector.reportNativeFindings(values);
                            reported = true;
                        } else {
                            reported = false;
                        }
                        nativeFound = nativeState | reported | detector.checkLibraries();
                    } else {
                        nativeFound = false;
                    }
                    // Each field is true when its group of probes found nothing, matching the
                    // other check branches.
                    return new DeviceFlags(!installedFound, !frameworkFound, !nativeFound);
                }
        }
    }

    /**
     * Throws any Throwable without wrapping while declaring only a type parameter; at the call
     * site T is inferred as an unchecked type, so callers need not declare checked exceptions, and
     * the cast is erased at run time so the original object propagates.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
