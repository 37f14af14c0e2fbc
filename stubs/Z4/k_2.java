// Stand-in for an RxAndroidBle Dagger factory (renamed Z4.k_2); written from its callers here.
package Z4;

public class k_2 {
    public Object b;
    public Object c;
}
