package app.security2;

// Used by PackageScanTask, SignatureChecker.
public class CheckResult {
}
