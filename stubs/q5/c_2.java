// Stand-in for flutter_reactive_ble's scan handler lambda (renamed q5.c_2), a Kotlin Function1; written from its callers here.
package q5;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1 {
}
