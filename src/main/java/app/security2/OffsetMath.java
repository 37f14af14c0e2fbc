package app.security2;

// Used by AbstractOption, DeferredConfig, DispatchHolder, JsonArrayWriter, KeyBundle.
public class OffsetMath {
    public static int offset(int p, int q) {
        return 1 - p - q;
    }

    // The Android permissions of each Dart permission code (permission_handler's enum order); null where none is needed.
    private static final String[] PERMISSIONS = {"READ_CALENDAR WRITE_CALENDAR", "CAMERA",
            "READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS", "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION",
            "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION ACCESS_BACKGROUND_LOCATION", "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION",
            null, "RECORD_AUDIO", "READ_PHONE_STATE CALL_PHONE", "READ_MEDIA_IMAGES", null, null, "BODY_SENSORS",
            "SEND_SMS RECEIVE_SMS READ_SMS", "RECORD_AUDIO", "READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE",
            "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "POST_NOTIFICATIONS", "ACCESS_MEDIA_LOCATION", "ACTIVITY_RECOGNITION", null,
            "BLUETOOTH", "MANAGE_EXTERNAL_STORAGE", "SYSTEM_ALERT_WINDOW", "REQUEST_INSTALL_PACKAGES", null, null,
            "ACCESS_NOTIFICATION_POLICY", "BLUETOOTH_SCAN", "BLUETOOTH_ADVERTISE", "BLUETOOTH_CONNECT", "NEARBY_WIFI_DEVICES",
            "READ_MEDIA_VIDEO", "READ_MEDIA_AUDIO", "SCHEDULE_EXACT_ALARM", "BODY_SENSORS_BACKGROUND", "WRITE_CALENDAR",
            "READ_CALENDAR WRITE_CALENDAR"};

    // permission_handler's manifest lookup for a Dart permission code: null if no Android permission maps to it, else
    // those of them that the manifest declares (empty if none).
    public static java.util.ArrayList<String> permissionsFor(android.content.Context context, int permission) {
        if (permission < 0 || permission >= PERMISSIONS.length || PERMISSIONS[permission] == null) {
            return null;
        }
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        try {
            String[] declared = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String name : PERMISSIONS[permission].split(" ")) {
                if (declared != null && java.util.Arrays.asList(declared).contains("android.permission." + name)) {
                    names.add("android.permission." + name);
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A package that is not installed declares none of them.
        }
        return names;
    }
    public static int offset(int a, int b, int c, int d) {
        return a + b + c - d;
    }
    public static int compute(int a, int b) {
        return 1 - 4 * a - b;
    }
    public static int blend(int a, int b) {
        return 1 - 4 * a - b;
    }
}
