package app.security2;

// Used by InstallerScanTask, PackageScanTask.
public class InstallerRecord {
}
