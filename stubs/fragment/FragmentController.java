// Stand-in for AndroidX's FragmentController (renamed); written from its callers here.
package fragment;

public class FragmentController {
    public FragmentManager fragmentManager;
}
