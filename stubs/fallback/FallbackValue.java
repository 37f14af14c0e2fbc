// Stand-in for the device-fingerprinting library's empty device-ID result used on failure (renamed fallback.FallbackValue); written from its callers here.
package fallback;

import info.ConfigValue;

public class FallbackValue extends ConfigValue {
    public static final FallbackValue INSTANCE = new FallbackValue();
}
