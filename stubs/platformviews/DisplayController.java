// Stand-in for the Flutter embedding's VirtualDisplayController; written from its callers here.
package platformviews;

public class DisplayController {
}
