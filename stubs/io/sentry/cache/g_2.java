// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.cache;

// Used by j_2.
public class g_2 {
}
