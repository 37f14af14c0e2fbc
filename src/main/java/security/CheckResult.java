package security;

// Used by ScanTask.
public class CheckResult {
}
