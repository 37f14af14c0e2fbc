// Stand-in for an RxAndroidBle transformer holding its scheduler (renamed g5.i_2); written from its callers here.
package g5;

public class i_2 {
    public n6.p_2 a;
}
