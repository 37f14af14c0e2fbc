// Stand-in for Flutter's PlatformChannel.SystemUiOverlay (renamed U5.c_2); written from its callers here.
package U5;

public enum c_2 {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
