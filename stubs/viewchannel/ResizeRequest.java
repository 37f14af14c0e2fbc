// Stand-in for the Flutter embedding's PlatformViewResizeRequest; written from its callers here.
package viewchannel;

public class ResizeRequest {

    public int viewId;

    public double width;

    public double height;
}
