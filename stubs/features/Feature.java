// Stand-in for one device-fingerprinting signal (renamed features.Feature); only named here.
package features;

public class Feature {
}
