// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by TaskDispatcher, TypeTaggedHolder.
public class i0_2 {
}
