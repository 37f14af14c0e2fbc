// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by TypeTaggedHolder.
public class h0_2 {
}
