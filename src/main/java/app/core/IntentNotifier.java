/*
 * Builds a broadcast Intent whose action name and extra keys are decoded from paired byte arrays
 * on each send, then broadcasts it through the stored Context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import app.holder.TypeTaggedHolder;
import app.security2.StringDecoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Tells the host app about a threat with a broadcast Intent carrying the message and, when given, a code.
public class IntentNotifier {
    /**
     * Read by BaseCheck.runAndReport, which passes its zeroIfDisabled() answer as the code
     * argument of sendForCode.
     */
    public TypeTaggedHolder holder;
    /**
     * A Context used only for sendBroadcast; it must be set before sendForCode runs, or the send
     * throws NullPointerException.
     */
    public Context broadcastManager;

    public final void sendForCode(Integer code, String message) {
        // Each data array is decoded in place with a key array of the same length before it
        // becomes text, so fresh arrays are built on every call.
        byte[] actionBytes = {-77, 31, 107, 89, -34, -18, -66, -84, 88, -45, 31, 85, 4, 3, -63, -86, 101, 72, -55, 77};
        unscramble(actionBytes, new byte[]{-46, 111, 27, 119, -83, -117, -35, -39, 42, -70, 107, 44, 54, 45, -107, -30, 55, 13, -120, 25});
        Charset charset = StandardCharsets.UTF_8;
        Intent intent = new Intent(new String(actionBytes, charset).intern());
        byte[] messageKeyBytes = {-58, 54, 121, 96, -123, 62, 113};
        unscramble(messageKeyBytes, new byte[]{-85, 83, 10, 19, -28, 89, 20});
        intent.putExtra(new String(messageKeyBytes, charset).intern(), message);
        // A null code leaves the code extra out entirely; otherwise the code goes in as a
        // primitive int extra.
        if (code != null) {
            byte[] codeKeyBytes = {53, -5, -76, -17};
            unscramble(codeKeyBytes, new byte[]{86, -108, -48, -118});
            intent.putExtra(new String(codeKeyBytes, charset).intern(), code.intValue());
        }
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Decodes data in place through StringDecoder; the caller reads the same array afterwards.
     */
    public static void unscramble(byte[] data, byte[] key) {
        StringDecoder.decode(data, key);
    }
}
