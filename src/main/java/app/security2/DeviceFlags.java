package app.security2;

// Used by InstallerScanTask, SecureKeyManager, TaskDispatcher.
public class DeviceFlags {
}
