// Stand-in for a Flutter plugin's pending event (renamed i2.h_2); written from its callers here.
package i2;

public class h_2 {
    public Object a;
}
