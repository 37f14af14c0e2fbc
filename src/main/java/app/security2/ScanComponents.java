/*
 * Builds one instance of each checker for a scan run, sharing the same config, dispatchers and
 * signatures among most of them. Some checkers also get extra pieces: the event sink's inner
 * object, the key-store config, a keyguard holder, or settings from a PreferenceStore. getCheckers
 * then returns all of them as one mutable list in a fixed order.
 */
package app.security2;

import android.app.KeyguardManager;
import android.content.Context;

import app.bluetooth.DeviceWrapper;
import app.core.IntentNotifier;
import app.core.TaskContext;
import app.events.KeyBundle;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Holds every checker instance for a scan run. */
public final class ScanComponents {

    public final TaskContext settings;
    public final IntentNotifier signatures;
    /**
     * It is assigned in the constructor from the parent config's options; it is also the last
     * entry returned by getCheckers.
     */
    public InstallerScanTask scanState;
    public DeviceChecker deviceChecker;
    public final RootDetector appChecker;
    public final SecureSetupTask fileChecker;
    public final EmulatorCheck installerChecker;
    public final ProcessProbe sourceChecker;
    public final SignatureChecker hashChecker;
    public final StartupTask permissionChecker;
    public final Bootstrap rulesChecker;
    public final SecureKeyManager packageChecker;
    public final DecodeService activityChecker;
    /**
     * It stays null when the KeyguardManager service is unavailable.
     */
    public DeviceSecurityGuard keyguardChecker;
    public final StartupInitializer serviceChecker;
    public final StartupInitializer2 receiverChecker;
    public final ValidationTask providerChecker;
    public final ServiceInitializer accessibilityChecker;
    public final ConfigStarter notificationChecker;

    public ScanComponents(Context context, DispatchHolder dispatchers, TaskContext config,
                          EventSink sink, TaskContext dispatcher, IntentNotifier signatures) {
        this.scanState = null;
        this.signatures = signatures;
        // getSystemService can return null, and in that case no keyguard holder or keyguard
        // checker is created.
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        this.settings = config;
        TypeTaggedHolder keyguardHolder = null;
        if (keyguard != null) keyguardHolder = new TypeTaggedHolder(keyguard, 24);

        this.keyguardChecker = null;
        this.deviceChecker = null;
        this.appChecker = new RootDetector(config, dispatchers, signatures, new StoreHolder(context));
        this.fileChecker = new SecureSetupTask(config, dispatchers, signatures);
        this.installerChecker = new EmulatorCheck(config, dispatchers, signatures);
        this.sourceChecker = new ProcessProbe(config, dispatchers, signatures);
        // sink.inner is cast to EventSink, so it must hold one, or a ClassCastException is thrown.
        this.hashChecker = new SignatureChecker(config, dispatchers, signatures, (EventSink) sink.inner, dispatcher);
        this.permissionChecker = new StartupTask(config, dispatchers, signatures, (EventSink) sink.inner);
        this.rulesChecker = new Bootstrap(config);
        HashSet seen = new HashSet();
        ArrayList list = new ArrayList();
        // config.parent must be a TaskContext; when its options are null, the InstallerScanTask
        // gets a null wrapper instead of a DeviceWrapper.
        Object parentOptions = ((TaskContext) config.parent).options;
        this.scanState = new InstallerScanTask(config, signatures, parentOptions == null ? null : new DeviceWrapper((KeyBundle) parentOptions));
        this.packageChecker = new SecureKeyManager(config, signatures, context, (DeferredConfig) sink.keyStoreConfig);
        this.deviceChecker = new DeviceChecker(context, dispatchers, signatures);
        this.activityChecker = new DecodeService(config, signatures);
        if (keyguardHolder != null) {
            this.keyguardChecker = new DeviceSecurityGuard(keyguardHolder, dispatchers, signatures);
        }
        this.serviceChecker = new StartupInitializer(config, signatures);
        this.receiverChecker = new StartupInitializer2(config, signatures);
        this.providerChecker = new ValidationTask(config, signatures);
        // Each of the last two checkers builds its own PreferenceStore from the context before
        // calling IntSettings.getInstance.
        this.accessibilityChecker = new ServiceInitializer(config, signatures, IntSettings.getInstance(new PreferenceStore(context)));
        this.notificationChecker = new ConfigStarter(config, signatures, IntSettings.getInstance(new PreferenceStore(context)));
    }

    /**
     * Returns all 17 checkers in a fixed order, with scanState last; keyguardChecker is included
     * even when it is null, so callers must allow null entries. The array is copied into an
     * ArrayList, which callers can change without touching the fields.
     */
    public ArrayList getCheckers() {
        List checkers = Arrays.asList(new Initializable[]{hashChecker, fileChecker, permissionChecker, installerChecker, appChecker, sourceChecker, activityChecker, deviceChecker, keyguardChecker, packageChecker, rulesChecker, serviceChecker, receiverChecker, providerChecker, accessibilityChecker, notificationChecker, scanState});
        return new ArrayList(checkers);
    }
}
