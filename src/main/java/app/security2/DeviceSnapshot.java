/*
 * A plain holder: each field is set from outside and read when the device report is built.
 */
package app.security2;

import app.auth.DeviceIdSource;
import app.holder.TypeTaggedHolder;

// Device facts that DeviceReport turns into the device-info section of a report.
public class DeviceSnapshot {
    public TypeTaggedHolder holder;
    /**
     * Source of biometric availability codes, as returned by BiometricManager.canAuthenticate.
     */
    public DeviceIdSource idSource;
    public Profile profile;
    public Object version;
    public String manufacturer;
    public String model;
    public Object platformPropertyOne;
    public Object platformPropertyTwo;
    public Object platformPropertyThree;
    public Object fileLine;
    public Object reflectiveFlagOne;
    public Object reflectiveFlagTwo;
    public String securityPatch;

    /**
     * Supplies one object describing the device profile; its describe() result is reported as is.
     */
    public interface Profile {
        Object describe();
    }

    /**
     * Forwards to DeviceReport.decode, which decodes data in place with the key.
     */
    public static void decode(byte[] data, byte[] key) {
        DeviceReport.decode(data, key);
    }
}
