package app.security2;

// Used by InstallerScanTask.
public class SlotIndexMath {
}
