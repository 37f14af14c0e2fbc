// Stand-in for the device-fingerprinting library's fingerprint builder (renamed info.FeatureListener); written from its callers here.
package info;

import features.Feature;
import io.sentry.hints.i_2;
import text.JsonExtractor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import kotlin.collections.ArraysKt;

public class FeatureListener {
    public Object featureManager;

    // The fingerprint: a hex SHA-256 digest over every signal's value, in order.
    public static Object describe(i_2 hasher, List signals) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (Object signal : signals) {
            digest.update((((Feature) signal).value + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return ArraysKt.joinToString(digest.digest(), "", "", "", -1, "...", new JsonExtractor(2));
    }
}
