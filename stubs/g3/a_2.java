// Stand-in for a Flutter plugin's static event sink and receiver (renamed g3.a_2); written from its callers here.
package g3;

public class a_2 {
    public static V5.h_2 d_3;
    public static Y0.a_2 e;
}
