// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.util;

// Used by TypeTaggedHolder.
public class g_2 {
}
