package app.security2;

// Used by DeviceWrapper.
public class SharedPrefsLocator {
}
