// Stand-in for flutter_reactive_ble's connection handler lambda (renamed N6.a_2); written from its callers here.
package N6;

public class a_2 {
}
