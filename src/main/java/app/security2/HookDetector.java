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

    // Encoded names, each its data followed by an equally long key (see decodeRaw): the two hooking frameworks' packages;
    // the framework class and the stack-trace probe's names were lost with the encoded strings.
    public static final byte[] firstPackage = {13, -82, -63, -8, 81, 125, 69, 53, 48, 110, 73, -72, -124, 42, 106, 25, -81, 77,
            -83, -34, 21, 81, 48, -114, -67, -125, 39, -113, 13, -96, -112, -26, 105, -53, -17, -118, 62, 31, 51, 27, 81, 0, 45, -54,
            -21, 67, 14, 55, -41, 61, -62, -83, 112, 53, 30, -25, -45, -16, 83, -18, 97, -52, -11, -108};
    public static final byte[] secondPackage = {94, -53, -124, 55, 97, 71, 12, -75, 122, -26, -9, 15, -16, 25, 118, -18, -4, -30,
            98, -93, 61, -92, -23, 25, 18, 38, 121, -57, 19, -115, -39, 124, -123, 123, 5, -102, -114, -125, 22, -58};
    public static final byte[] targetClass = {}, callerClass = {}, watchedClass = {}, watchedMethod = {}, firstTargetMethod = {},
            secondTargetMethod = {};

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

    // The hooking framework's class is loaded in the process.
    public byte[] checkFrameworkToken() {
        String name = new String(decodeRaw(targetClass), StandardCharsets.UTF_8);
        try {
            ClassLoader.getSystemClassLoader().loadClass(name);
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
