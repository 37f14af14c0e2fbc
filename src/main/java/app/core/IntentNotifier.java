package app.core;

import android.content.Context;
import android.content.Intent;

import app.holder.TypeTaggedHolder;
import app.security2.StringDecoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Tells the host app about a threat with a broadcast Intent carrying the message and, when given, a code.
public class IntentNotifier {
    public TypeTaggedHolder holder;
    public Context broadcastManager;

    public final void sendForCode(Integer code, String message) {
        byte[] actionBytes = {};
        unscramble(actionBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        Intent intent = new Intent(new String(actionBytes, charset).intern());
        byte[] messageKeyBytes = {};
        unscramble(messageKeyBytes, new byte[]{});
        intent.putExtra(new String(messageKeyBytes, charset).intern(), message);
        if (code != null) {
            byte[] codeKeyBytes = {};
            unscramble(codeKeyBytes, new byte[]{});
            intent.putExtra(new String(codeKeyBytes, charset).intern(), code.intValue());
        }
        broadcastManager.sendBroadcast(intent);
    }

    public static void unscramble(byte[] data, byte[] key) {
        StringDecoder.decode(data, key);
    }
}
