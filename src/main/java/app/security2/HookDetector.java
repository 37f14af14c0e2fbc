package app.security2;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

// Hook / instrumentation check; its run is TaskDispatcher's default kind.
public abstract class HookDetector extends TaskHandler {
    protected HookDetector(TaskContext context, DispatchHolder flags, IntentNotifier notifier) {
        super(context, flags, notifier);
    }

    public static void decode(byte[] data, byte[] key) {
        descramble(data, key);
    }

    // Encoded names, each its data followed by an equally long key (see decodeRaw): the two hooking frameworks' packages,
    // the framework's bridge class, and the stack-trace probe's names (a caller class, a hooked class and method, the
    // bridge's two methods).
    public static final byte[] firstPackage = {13, -82, -63, -8, 81, 125, 69, 53, 48, 110, 73, -72, -124, 42, 106, 25, -81, 77,
            -83, -34, 21, 81, 48, -114, -67, -125, 39, -113, 13, -96, -112, -26, 105, -53, -17, -118, 62, 31, 51, 27, 81, 0, 45, -54,
            -21, 67, 14, 55, -41, 61, -62, -83, 112, 53, 30, -25, -45, -16, 83, -18, 97, -52, -11, -108};
    public static final byte[] secondPackage = {94, -53, -124, 55, 97, 71, 12, -75, 122, -26, -9, 15, -16, 25, 118, -18, -4, -30,
            98, -93, 61, -92, -23, 25, 18, 38, 121, -57, 19, -115, -39, 124, -123, 123, 5, -102, -114, -125, 22, -58};
    public static final byte[] targetClass = {-54, 85, 96, 127, -38, 57, -25, -2, -70, 46, 88, -112, -12, -85, 54, -125, -104,
            -66, 2, 64, -6, 49, -120, -10, 18, -100, -31, -31, -75, -65, -119, -81, -54, 87, 43, -82, 48, 78, 13, -75, 91, -111,
            -48, -37, 64, 60, -30, -101, -62, 82, -83, -32, -50, 109, 51, -97, 85, -90, -82, 98, -13, -110, -124, -47, -3, -5,
            -58, -82, 48, 78};
    public static final byte[] callerClass = {-4, -121, -76, -32, 105, -85, -6, 63, -5, 3, -114, 71, 74, 87, 19, 84, 101, 126,
            99, -5, -6, 35, -54, -29, -97, 21, 22, -80, -117, -25, 121, 40, -10, -100, -97, -24, -39, -50, 8, -59, -98, 77, -108,
            106, -22, 105, 35, 57, 103, 49, 23, 16, 2, -105, -44, 76, -71, -51, -59, 108, 113, -33, -1, -126, 48, 70, -97, -24};
    public static final byte[] watchedClass = {23, -76, -102, -16, 9, 0, 6, -33, -40, -6, 100, -56, 108, 8, 48, 66, -52, -79,
            44, -115, 106, 0, -127, 26, -118, 116, -37, -9, -34, 122, 97, 115, -83, -79, -111, 74, -69, 25, 106, 67, 54, -66,
            -48, 88, -24, 68, 77, -46, 62, -72};
    public static final byte[] watchedMethod = {15, 26, 107, 94, -116, 77, -60, 102, 116, 29, 49, -25, 40, -96};
    public static final byte[] firstTargetMethod = {96, 15, 41, 23, 13, 110, 64, 121};
    public static final byte[] secondTargetMethod = {-56, -50, -19, 125, 44, 29, 105, -18, -126, -85, 61, -56, -89, -72, 114,
            109, -4, -47, -96, -81, -125, 25, 64, 120, 33, -127, -19, -64, 88, -84, -22, -35, 6, 5, -109, -75};

    // Distinct sentinels compared by reference; at least two bytes each, so that the hook check can draw a random
    // index from them and its stack-trace probe indexes out of range.
    public static final byte[] cleanToken = new byte[2], detectedToken = new byte[2];

    public static byte[] decodeRaw(byte[] raw) {
        int half = raw.length / 2;
        byte[] data = Arrays.copyOfRange(raw, 0, half);
        decode(data, Arrays.copyOfRange(raw, half, 2 * half));
        return data;
    }

    public static void logFailure(Exception e, String message) {
        Log.w(HookDetector.class.getSimpleName(), message, e);
    }

    // The native hook finding codes, as a JSON array.
    public void reportNativeFindings(int[] codes) {
        collected.add(new JsonArrayWriter(codes));
    }

    // The hooking framework's bridge class is loaded where the running thread looks classes up.
    public byte[] checkFrameworkToken() {
        String name = new String(decodeRaw(targetClass), StandardCharsets.UTF_8);
        try {
            Thread.currentThread().getContextClassLoader().loadClass(name);
        } catch (ClassNotFoundException e) {
            return cleanToken;
        }
        addError("hookFramework", name);
        return detectedToken;
    }

    // A hook turns the Java method it replaces native: none of the detector's own methods is native.
    public boolean checkNativeState() {
        for (Method method : HookDetector.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                addError("hookNative", method.getName());
                return true;
            }
        }
        return false;
    }

    // A file of a hooking framework's package (its libraries) is mapped into the process.
    public boolean checkLibraries() {
        String first = new String(decodeRaw(firstPackage), StandardCharsets.UTF_8);
        String second = new String(decodeRaw(secondPackage), StandardCharsets.UTF_8);
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.contains(first) || line.contains(second)) {
                    addError("hookLibrary", line);
                    return true;
                }
            }
        } catch (IOException e) {}
        return false;
    }
}
