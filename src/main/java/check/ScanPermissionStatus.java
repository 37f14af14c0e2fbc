package check;

// Used by DispatchHolder.
public class ScanPermissionStatus {
}
