// Stand-in for RxJava's Schedulers (renamed J6.f_2); written from its callers here.
package J6;

public class f_2 {
    public static final n6.p_2 b = new n6.p_2();
}
