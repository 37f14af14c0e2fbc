// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.config;

// Used by BiometricUtils, DeferredConfig, DeviceWrapper, SentryAdapter, TypeTaggedHolder.
public interface a_2 {
}
