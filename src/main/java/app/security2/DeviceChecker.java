package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.plugin.DispatchHolder;

// ScanComponents slot whose check the first commit does not hold: it has nothing to run.
public final class DeviceChecker implements Initializable {
    public DeviceChecker(Context context, DispatchHolder flags, IntentNotifier notifier) {
    }

    @Override
    public final void initialize(Context context) {
    }

    @Override
    public final void start() {
    }
}
