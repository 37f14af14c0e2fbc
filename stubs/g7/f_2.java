// Stand-in for flutter_reactive_ble's characteristic filter lambda (renamed g7.f_2); written from its callers here.
package g7;

public class f_2 {
}
