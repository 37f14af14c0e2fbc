package app.security2;

// Used by DeviceSecurityGuard.
public class Flags {
}
