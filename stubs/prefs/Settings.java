// Stand-in for the device-fingerprinting library's settings type (renamed prefs.Settings); only named here.
package prefs;

public class Settings {
}
