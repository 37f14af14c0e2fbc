package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.plugin.DispatchHolder;

// ScanComponents checker whose logic is not restored yet.
public final class DeviceChecker implements Initializable {
    public DeviceChecker(Context context, DispatchHolder flags, IntentNotifier notifier) {
    }

    @Override
    public final void initialize(Context context) {
        throw new UnsupportedOperationException("DeviceChecker: check logic is not restored yet");
    }

    @Override
    public final void start() {
    }
}
