/*
 * Supplies a value without input: kinds 0 and 1 ask DeviceConnector.p or e about the target
 * connector, and any other kind builds a string from the target's package name.
 */
package ble.callbacks;

import D1.h_2;

import com.signify.hue.flutterreactiveble.ble.DeviceConnector;

import kotlin.jvm.functions.Function0;

public final class SupplierCallback implements Function0 {
    public final int kind;
    public final Object target;

    public SupplierCallback(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(){
        switch(kind){
            case 0:
                return DeviceConnector.p((DeviceConnector) target);
            case 1:
                return DeviceConnector.e((DeviceConnector) target);
            default:
                // For example, package name com.example.app gives
                // com.example.app.flutter.share_provider.
                return ((h_2) target).h().getPackageName() + ".flutter.share_provider";
        }
    }
}
