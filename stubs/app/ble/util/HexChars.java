// Stand-in for RxAndroidBle's hex-digit table; written from its callers here.
package app.ble.util;

public class HexChars {
    public static final char[] CHARS = "0123456789ABCDEF".toCharArray();
}
