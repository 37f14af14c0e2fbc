// Stand-in for the device-fingerprinting library's device-ID task (relocated as io.sentry.android.replay.capture.b_2); written from its callers here.
package io.sentry.android.replay.capture;

import android.os.Build;
import android.provider.Settings;

import collect.ConfigCallback;
import fallback.FallbackValue;
import info.ConfigValue;
import loading.LoadStateManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

// Reads the device ID pair: primary is derived from the Android ID and the build, secondary is the Android ID (null when unset).
public class b_2 implements Runnable {
    private final LoadStateManager source;
    private final ConfigCallback onResult;
    private final ConfigCallback onError;

    public b_2(LoadStateManager source, ConfigCallback onResult, ConfigCallback onError) {
        this.source = source;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void run() {
        ConfigValue id = new ConfigValue();
        try {
            id.secondary = Settings.Secure.getString(source.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String device = id.secondary + "|" + Build.FINGERPRINT + "|" + Build.BOARD + "|" + Build.HARDWARE;
            id.primary = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
        } catch (RuntimeException e) {
            onError.invoke(FallbackValue.INSTANCE);
            return;
        }
        onResult.invoke(id);
    }
}
