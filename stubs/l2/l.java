// Stand-in for a class whose static field is read only to run its initializer (renamed l2.l); written from its callers here.
package l2;

public class l {
    public static int a;
}
