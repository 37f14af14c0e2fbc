// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.protocol;

// Used by DispatchHolder, j_2.
public class t_2 {
}
