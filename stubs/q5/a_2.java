// Stand-in for flutter_reactive_ble's BLE status handler lambda (renamed q5.a_2); written from its callers here.
package q5;

public class a_2 {
}
