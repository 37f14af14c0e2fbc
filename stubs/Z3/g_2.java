// Stand-in for FirebaseApp (renamed Z3.g_2); written from its callers here.
package Z3;

public class g_2 {
    public static g_2 f(String name) {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }
}
