// Stand-in for RxAndroidBle's RxBleConnection (renamed Z4.v_2); written from its callers here.
package Z4;

public class v_2 {
}
