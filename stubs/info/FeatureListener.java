// Stand-in for the device-fingerprinting library's fingerprint builder (renamed info.FeatureListener); written from its callers here.
package info;

import io.sentry.hints.i_2;

import java.util.List;

public class FeatureListener {
    public Object featureManager;

    public static Object describe(i_2 hasher, List signals) {
        throw new UnsupportedOperationException("The device-fingerprinting library is not part of this build");
    }
}
