// Stand-in for flutter_reactive_ble's EstablishConnectionResult; written from its callers here.
package com.signify.hue.flutterreactiveble.ble;

public class EstablishConnectionResult {
}
