package app.core;

// Used by ConfigStarter, DeviceSecurityGuard, InstallerScanTask, ScanComponents, SecureKeyManager, ServiceInitializer, SignatureChecker, StartupTask.
public class IntentNotifier {
}
