// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.android.core;

// Used by DeviceWrapper.
public class C_2 {
}
