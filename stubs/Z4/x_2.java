// Stand-in for RxAndroidBle's connection (renamed Z4.x_2); written from its callers here.
package Z4;

public class x_2 {
}
