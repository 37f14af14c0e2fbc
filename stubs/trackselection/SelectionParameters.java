// Stand-in for media3's DefaultTrackSelector.Parameters (renamed trackselection.SelectionParameters); written from its callers here.
package trackselection;

public class SelectionParameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
