// Stand-in: outside code the program calls; written from its callers here.
package io.sentry;

// Used by j_2.
public class J1_2 {
}
