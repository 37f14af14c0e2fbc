// Stand-in for the Flutter embedding's PlatformViewCreationRequest; written from its callers here.
package viewchannel;

public class CreationRequest {

    public int viewId;
}
