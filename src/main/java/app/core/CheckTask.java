/*
 * A check body that BaseCheck times and reports, returning its DeviceFlags outcome.
 */
package app.core;

import app.security2.DeviceFlags;

public interface CheckTask {
    DeviceFlags run();
}
