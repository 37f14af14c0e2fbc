// Stand-in for one device-fingerprinting signal (renamed features.Feature): the value read from the device.
package features;

public class Feature {
    public final String value;

    public Feature(Object value) {
        this.value = String.valueOf(value);
    }
}
