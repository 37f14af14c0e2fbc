package app.auth;

// Used by DeviceReport.
public class DeviceIdSource {
}
