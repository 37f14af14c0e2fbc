// Stand-in for Firebase components' OptionalProvider (renamed e4.o_2); written from its callers here.
package e4;

public class o_2 {
    public static final p4.a_2 d = () -> null;

    // The handler waiting for the provider, until it is set.
    public K0.b_2 a = new K0.b_2();

    public volatile p4.a_2 b = d;
}
