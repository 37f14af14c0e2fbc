// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by DeviceWrapper, TypeTaggedHolder.
public class N0_2 {
}
