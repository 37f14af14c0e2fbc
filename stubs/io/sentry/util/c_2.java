// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.util;

// Used by DeviceWrapper, SentryAdapter.
public class c_2 {
}
