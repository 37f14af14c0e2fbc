// Stand-in for androidx OnBackPressedCallback as Flutter's fragment uses it (renamed J5.h_2); written from its callers here.
package J5;

public class h_2 {
    public boolean a;

    public void c(boolean enabled) {
        a = enabled;
    }
}
