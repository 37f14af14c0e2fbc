package app.security2;

import android.util.Log;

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

    // Encoded names, each its data followed by an equally long key (see decodeRaw); lost with the encoded strings.
    public static final byte[] targetClass = {}, firstPackage = {}, secondPackage = {}, callerClass = {}, watchedClass = {},
            watchedMethod = {}, firstTargetMethod = {}, secondTargetMethod = {};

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

    // Hook heuristics whose logic the first commit does not hold: they report nothing found.
    public byte[] checkFrameworkToken() {
        return cleanToken;
    }

    public boolean checkNativeState() {
        return false;
    }

    public boolean checkLibraries() {
        return false;
    }
}
