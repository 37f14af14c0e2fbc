// Stand-in for a Flutter plugin's singleton listener marker (renamed k2.d_2); written from its callers here.
package k2;

public class d_2 {
    public static final d_2 a = new d_2();
}
