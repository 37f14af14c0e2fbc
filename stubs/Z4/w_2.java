// Stand-in for RxAndroidBle's device (renamed Z4.w_2); written from its callers here.
package Z4;

public class w_2 {
}
