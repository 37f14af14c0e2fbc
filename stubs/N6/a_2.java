// Stand-in for flutter_reactive_ble's connection handler lambda (renamed N6.a_2), a Kotlin Function1; written from its callers here.
package N6;

import kotlin.jvm.functions.Function1;

public interface a_2 extends Function1 {
}
