// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by DeviceWrapper.
public class t0_2 {
}
