// Stand-in for flutter_reactive_ble's BLE status handler lambda (renamed q5.a_2), a Kotlin Function1; written from its callers here.
package q5;

import kotlin.jvm.functions.Function1;

public interface a_2 extends Function1 {
}
