/*
 * Passes three booleans unchanged to the DeviceFlags constructor and adds nothing else.
 */
package security;

import app.security2.DeviceFlags;

public class CheckResult extends DeviceFlags {
    public CheckResult(boolean first, boolean second, boolean third) {
        super(first, second, third);
    }
}
