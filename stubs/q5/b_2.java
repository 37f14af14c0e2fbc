// Stand-in for flutter_reactive_ble's characteristic notification handler lambda (renamed q5.b_2), a Kotlin Function1; written from its callers here.
package q5;

import kotlin.jvm.functions.Function1;

public interface b_2 extends Function1 {
}
