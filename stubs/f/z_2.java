// Stand-in for androidx.activity's OnBackPressedDispatcher (renamed f.z_2); written from its callers here.
package f;

public class z_2 {
    private final Runnable fallback;

    public z_2(Runnable fallback) {
        this.fallback = fallback;
    }

    // No callback is ever added to this dispatcher, so a back press always goes to the fallback.
    public void c() {
        fallback.run();
    }
}
