// Stand-in for an RxAndroidBle Dagger-built object (renamed Z4.i_2); written from its callers here.
package Z4;

public class i_2 {
    public final Object b;
    public final Object c;

    public i_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
