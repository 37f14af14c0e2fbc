package app.core;

// Used by ConfigStarter, InstallerScanTask, ScanComponents, SecureKeyManager, ServiceInitializer, SignatureChecker, StartupTask.
public class TaskContext {
}
