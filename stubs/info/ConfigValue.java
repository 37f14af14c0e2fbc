// Stand-in for the device-fingerprinting library's device-ID result (renamed info.ConfigValue); written from its callers here.
package info;

public class ConfigValue {
    public String primary;
    public String secondary;
}
