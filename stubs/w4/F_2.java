// Stand-in for firebase_messaging's service bind request (renamed w4.F_2); written from its callers here.
package w4;

public class F_2 {
    public final q3.i_2 b = new q3.i_2();
}
