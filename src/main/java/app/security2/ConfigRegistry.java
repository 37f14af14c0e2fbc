package app.security2;

// The SDK's shared preference stores, set when the SDK starts (primary: package update times; secondary: packages to skip).
public class ConfigRegistry {
    public static PreferenceStore primary;
    public static PreferenceStore secondary;
    public static SecurePrefs securePrefs;

    public static void decode(byte[] data, byte[] key) {
        StringDecoder.decode(data, key);
    }
}
