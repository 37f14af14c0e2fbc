// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by TypeTaggedHolder, j_2.
public interface P_2 {
}
