/*
 * Carries a service UUID and timeout plus either a device id or a ReactiveBleClient, and on
 * receiving a connection result calls ReactiveBleClient.b or C with them.
 */
package ble.callbacks;

import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class UuidCallback implements Function1 {
    public final int kind;
    public final UUID serviceUuid;
    public final int timeout;
    /**
     * Typed Object because it holds a String for kind 0 and a ReactiveBleClient for kind 1; each
     * constructor sets both it and kind, keeping the cast in invoke consistent.
     */
    public final Object client;

    public UuidCallback(String deviceId, UUID serviceUuid, int timeout){
        kind = 0;
        this.serviceUuid = serviceUuid;
        this.timeout = timeout;
        client = deviceId;
    }

    public UuidCallback(ReactiveBleClient client, UUID serviceUuid, int timeout){
        kind = 1;
        this.client = client;
        this.serviceUuid = serviceUuid;
        this.timeout = timeout;
    }

    @Override
    public Object invoke(Object result){
        switch(kind){
            case 0:
                return ReactiveBleClient.b(serviceUuid, timeout, (String) client, (EstablishConnectionResult) result);
            default:
                return ReactiveBleClient.C((ReactiveBleClient) client, serviceUuid, timeout, (EstablishConnectionResult) result);
        }
    }
}
