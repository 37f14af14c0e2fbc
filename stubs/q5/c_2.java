// Stand-in for flutter_reactive_ble's scan handler lambda (renamed q5.c_2); written from its callers here.
package q5;

public class c_2 {
}
