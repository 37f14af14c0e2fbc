// Stand-in for RxAndroidBle's connection-state holder (renamed); written from its callers here.
package connection;

public class StateHolder {
    public r6.c_2 relay;
}
