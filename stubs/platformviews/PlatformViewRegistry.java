// Stand-in for the Flutter embedding's PlatformViewsController (no platform view factories); written from its callers here.
package platformviews;

import android.content.Context;
import embedding.HostView;
import embedding.MotionEventTracker;
import embedding.TextInputPlugin;
import java.util.HashMap;
import viewchannel.CreationRequest;

public class PlatformViewRegistry {

    public Context context;

    public final HashMap<Integer, Object> viewWrappers = new HashMap<>();

    public final HashMap<Integer, Object> platformViews = new HashMap<>();

    public final HashMap<Integer, Object> virtualDisplays = new HashMap<>();

    public final MotionEventTracker motionEventTracker = new MotionEventTracker();

    public TextInputPlugin textInputPlugin;

    public Object textureRegistry;

    public HostView flutterView;

    public static void validateRequest(PlatformViewRegistry registry, CreationRequest request) {
    }

    public boolean usesVirtualDisplay(int viewId) {
        return virtualDisplays.containsKey(viewId);
    }

    public int toPhysicalPixels(double logicalPixels) {
        return (int) Math.round(logicalPixels * context.getResources().getDisplayMetrics().density);
    }

    // The app registers no platform-view factory, so there is no view to make.
    public void createView(CreationRequest request) {
    }
}
