// Stand-in for an AndroidX value holder (renamed g6.c_2); written from its callers here.
package g6;

public class c_2 {
    public t.r_2 u;
}
