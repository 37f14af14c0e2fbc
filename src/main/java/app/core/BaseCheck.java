package app.core;

// Used by InstallerScanTask, SecureKeyManager, SignatureChecker, TaskDispatcher.
public class BaseCheck {
}
