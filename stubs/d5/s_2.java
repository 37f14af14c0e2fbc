// Stand-in for an RxAndroidBle Dagger provider (renamed d5.s_2); written from its callers here.
package d5;

public interface s_2 extends f2.a_2 {
}
