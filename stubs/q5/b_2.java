// Stand-in for flutter_reactive_ble's characteristic notification handler lambda (renamed q5.b_2); written from its callers here.
package q5;

public class b_2 {
}
