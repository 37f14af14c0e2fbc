// Stand-in for the device-fingerprinting library's device-ID task (relocated as io.sentry.android.replay.capture.b_2); written from its callers here.
package io.sentry.android.replay.capture;

import collect.ConfigCallback;
import loading.LoadStateManager;

public class b_2 implements Runnable {
    public b_2(LoadStateManager source, ConfigCallback onResult, ConfigCallback onError) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("The device-fingerprinting library is not part of this build");
    }
}
