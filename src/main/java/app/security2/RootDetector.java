package app.security2;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

// Used by ScanComponents.
public class RootDetector extends TaskHandler {
    public RootDetector(TaskContext context, DispatchHolder flags, IntentNotifier notifier, StoreHolder packageCache) {
        super(context, flags, notifier);
        this.packageCache = packageCache;
    }

    @Override
    public void initialize(Context context) {
        throw new UnsupportedOperationException("RootDetector: check logic is not restored yet");
    }

    public Job pendingTask;
    public StoreHolder packageCache;

    // Same decoder as RootIndicators (word step k ^ (d + 0x6271EDA4)).
    public static void decode(byte[] data, byte[] key) {
        security.RootIndicators.transformBytes(data, key);
    }

    // The package's ApplicationInfo, or null if it isn't installed.
    public static ApplicationInfo findApplicationInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // Root checks whose logic is restored with their strings later.
    public boolean checkSystemProperty(String name, String value) {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean checkBinaryFiles(String name) {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean checkRootTools(boolean flag) {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean checkRecentApps(Context context) {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean checkSuPaths(String name) {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean checkAllProperties() {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean tryExecute(String command) {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean reportMatch() {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean runNativeCheck() {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public boolean isFlaggedPackage(PackageManager packageManager, String packageName) {
        throw new UnsupportedOperationException("root check not restored yet");
    }

    public void schedule(Function2<Object, Object, Object> task) {
        pendingTask = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, task);
    }
}
