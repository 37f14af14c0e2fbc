// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.internal.debugmeta;

// Used by MainThreadTask.
public class c_2 {
}
