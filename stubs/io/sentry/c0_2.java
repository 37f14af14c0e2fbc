// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by TaskDispatcher, TypeTaggedHolder.
public interface c0_2 {
}
