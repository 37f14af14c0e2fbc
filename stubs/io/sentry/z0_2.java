// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by TypeTaggedHolder.
public interface z0_2 {
}
