// Stand-in: outside code the program calls; written from its callers here.
package io.sentry.protocol;

// Used by j_2.
public class E_2 {
}
