// Stand-in for AndroidX's FragmentStore (renamed); written from its callers here.
package fragment;

public abstract class FragmentStore {
    public abstract Fragment findFragmentByWho(String who);
}
