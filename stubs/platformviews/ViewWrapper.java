// Stand-in for the Flutter embedding's PlatformViewWrapper; written from its callers here.
package platformviews;

public class ViewWrapper {
}
