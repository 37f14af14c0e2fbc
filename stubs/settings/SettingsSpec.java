// Stand-in: outside code the program calls; written from its callers here.
package settings;

// Used by DeviceWrapper.
public class SettingsSpec {
}
