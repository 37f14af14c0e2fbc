// Stand-in for AndroidX's FragmentManager.LaunchedFragmentInfo (renamed); written from its callers here.
package fragment;

public class PendingLaunch {
    public String who;
    public int requestCode;
}
