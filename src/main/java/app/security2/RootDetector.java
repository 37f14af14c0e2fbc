package app.security2;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.plugin.DispatchHolder;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.Arrays;

import security.RootIndicators;
import security.ScanTask;

// Used by ScanComponents.
public class RootDetector extends TaskHandler {
    public RootDetector(TaskContext context, DispatchHolder flags, IntentNotifier notifier, StoreHolder packageCache) {
        super(context, flags, notifier);
        this.packageCache = packageCache;
    }

    @Override
    public void initialize(Context context) {
        runAndReport("root", new ScanTask(this, context, 0), notifier);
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

    // Whether the system property has the given value.
    public boolean checkSystemProperty(String name, String value) {
        boolean found = value.equals(SystemProps.get(name));
        if (found) {
            addError(name, value);
        }
        return found;
    }

    // Whether the binary is in one of the binary directories (RootIndicators.binaryDirs, each ending in a separator).
    public boolean checkBinaryFiles(String name) {
        for (String dir : RootIndicators.binaryDirs) {
            if (new File(dir + name).exists()) {
                addError(name, dir + name);
                return true;
            }
        }
        return false;
    }

    // Whether the command can be started.
    public boolean tryExecute(String command) {
        try {
            Runtime.getRuntime().exec(command).destroy();
            addError(command, command);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Whether the package is installed and one of the root packages.
    public boolean isFlaggedPackage(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return Arrays.asList(RootIndicators.rootPackages).contains(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Whether one of the recent tasks belongs to a root package (RootIndicators.rootPackages).
    public boolean checkRecentApps(Context context) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        for (ActivityManager.RecentTaskInfo task : manager.getRecentTasks(Integer.MAX_VALUE, 0)) {
            ComponentName component = task.baseIntent.getComponent();
            if (component != null && Arrays.asList(RootIndicators.rootPackages).contains(component.getPackageName())) {
                addError(component.getPackageName(), component.flattenToString());
                return true;
            }
        }
        return false;
    }

    // Root checks whose logic the first commit does not hold: they report nothing found.
    public boolean checkRootTools(boolean flag) {
        return false;
    }

    public boolean checkSuPaths(String name) {
        return false;
    }

    public boolean checkAllProperties() {
        return false;
    }

    public boolean reportMatch() {
        return false;
    }

    public boolean runNativeCheck() {
        return false;
    }

    public void schedule(Function2<Object, Object, Object> task) {
        pendingTask = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, task);
    }
}
