package app.security2;

// Used by DeviceWrapper, PublicKeyStore.
public class SecurePrefs {
}
