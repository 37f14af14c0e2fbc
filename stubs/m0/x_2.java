// Stand-in for androidx FragmentActivity (renamed m0.x_2); written from its callers here.
package m0;

import java.util.ArrayList;

public class x_2 extends android.app.Activity implements p0.t_2 {
    private final f.z_2 onBackPressedDispatcher = new f.z_2(super::onBackPressed);

    public final Lifecycle p = new Lifecycle();

    public f.z_2 a() {
        return onBackPressedDispatcher;
    }

    // The activity's lifecycle keeps the observers added to it.
    public static class Lifecycle {
        public final ArrayList<Object> observers = new ArrayList<>();

        public void a(Object observer) {
            observers.add(observer);
        }
    }
}
