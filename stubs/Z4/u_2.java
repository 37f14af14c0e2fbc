// Stand-in for RxAndroidBle's connection state (renamed Z4.u_2); written from its callers here.
package Z4;

public class u_2 {
}
