/*
 * The constructor chooses between two steps: the String form gives the timeout, string and a
 * connection result to ReactiveBleClient.t, and the UUID form gives the UUID, timeout and an x_2
 * value to RxBleConnectionExtensionKt.a.
 */
package ble.callbacks;

import Z4.x_2;

import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;
import com.signify.hue.flutterreactiveble.ble.extensions.RxBleConnectionExtensionKt;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class ServiceCallback implements Function1 {
    public final int kind;
    public final int timeout;
    /**
     * Holds a String or a UUID, and kind records which constructor ran, so the cast in invoke
     * matches what was stored.
     */
    public final Object target;

    public ServiceCallback(int timeout, String target){
        kind = 0;
        this.timeout = timeout;
        this.target = target;
    }

    public ServiceCallback(UUID target, int timeout){
        kind = 1;
        this.target = target;
        this.timeout = timeout;
    }


    @Override
    public Object invoke(Object p1){
        switch(kind){
            case 0:
                return ReactiveBleClient.t(timeout, (String) target, (EstablishConnectionResult) p1);
            default:
                return RxBleConnectionExtensionKt.a((UUID) target, timeout, (x_2) p1);
        }
    }
}
