// Stand-in for AndroidX's FragmentStore (renamed); written from its callers here.
package fragment;

import java.util.LinkedHashMap;

public class FragmentStore {
    public final LinkedHashMap<String, Fragment> active = new LinkedHashMap<>();

    public Fragment findFragmentByWho(String who) {
        return active.get(who);
    }
}
