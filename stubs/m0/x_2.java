// Stand-in for androidx FragmentActivity (renamed m0.x_2); written from its callers here.
package m0;

public class x_2 extends android.app.Activity {
    private final f.z_2 onBackPressedDispatcher = new f.z_2(super::onBackPressed);

    public Lifecycle p;

    public f.z_2 a() {
        return onBackPressedDispatcher;
    }

    public interface Lifecycle {
        void a(Object observer);
    }
}
