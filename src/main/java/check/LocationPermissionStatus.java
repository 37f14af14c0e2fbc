package check;

// Used by DispatchHolder.
public class LocationPermissionStatus {
}
