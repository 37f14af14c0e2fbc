// Stand-in for the device-fingerprinting library's defaults holder (renamed info.ConfigDefaults); written from its callers here.
package info;

import prefs.Settings;

public class ConfigDefaults {
    public static Settings settings;
}
