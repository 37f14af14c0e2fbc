// Stand-in for androidx BundleCompat; written from its callers here.
package app.compat;

import android.os.Bundle;

public class BundleReader {
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
