/*
 * Binds a w_2 session so one instance handles either v_2 session events or errors through
 * DeviceConnector, depending on kind.
 */
package ble.callbacks;

import Z4.v_2;
import Z4.w_2;

import com.signify.hue.flutterreactiveble.ble.DeviceConnector;

import kotlin.jvm.functions.Function1;

public final class SessionCallback implements Function1 {
    public final int kind;
    public final w_2 session;

    public SessionCallback(w_2 session, int kind){
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke(Object p1){
        switch(kind){
            case 0: // event handler
                return DeviceConnector.l(session, (v_2) p1);
            default: // error handler
                return DeviceConnector.r(session, (Throwable) p1);
        }
    }
}
