// Stand-in for the Flutter embedding's PlatformViewTouch; written from its callers here.
package viewchannel;

public class TouchEvent {

    public int viewId;

    public long motionEventId;

    public Object rawPointerCoords;

    public Object rawPointerProperties;

    public int pointerCount;

    public Number downTime;

    public Number eventTime;

    public int action;

    public int metaState;

    public int buttonState;

    public float xPrecision;

    public float yPrecision;

    public int deviceId;

    public int edgeFlags;

    public int source;

    public int flags;
}
