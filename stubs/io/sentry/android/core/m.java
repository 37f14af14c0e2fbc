// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.android.core;

// Used by DeviceWrapper, TypeTaggedHolder.
public class m {
}
