/*
 * Two shared BitFlag constants, built from (0, 0) and (0, 1).
 */
package app.security2;

import util.BitFlag;

public final class Flags {
    public static final BitFlag LOCK_ENABLED = new BitFlag(0, 0);
    public static final BitFlag DEVICE_SECURE = new BitFlag(0, 1);
}
