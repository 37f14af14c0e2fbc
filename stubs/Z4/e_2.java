// Stand-in for RxAndroidBle's target-SDK provider (renamed Z4.e_2); written from its callers here.
package Z4;

public interface e_2 extends f2.a_2 {
}
