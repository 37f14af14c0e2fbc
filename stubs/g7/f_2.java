// Stand-in for flutter_reactive_ble's characteristic filter lambda (renamed g7.f_2), a Kotlin Function1; written from its callers here.
package g7;

import kotlin.jvm.functions.Function1;

public interface f_2 extends Function1 {
}
