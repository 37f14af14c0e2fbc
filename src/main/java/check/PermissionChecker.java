package check;

// Used by DispatchHolder.
public class PermissionChecker {
}
